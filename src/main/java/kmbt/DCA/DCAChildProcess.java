/*
 * Launches the child process: builds a DCAChildProcessMng, starts it, then polls it until it stops
 * running, and turns the outcome into the exit status, 0 after a normal stop and 1 when start
 * fails or an exception escapes.
 */
package kmbt.DCA;

/**<pre>
 * Class Name   :   DCAChildProcess
 * Description  :  Gateway function of child process.
 * 
 */
public class DCAChildProcess 
{


	/**<pre>
	 * Function Name: main 
	 * Description  : Gateway function of child process.
	 * </pre>
	 *
	 * @param String[] array of string.
	 * @return nothing.
	 */
	public static void main(String args[])
	{

		/*Objects & Variable declaration*/
		/*Instance of DCAChildProcessMng*/
		DCAChildProcessMng objChldProcMng = null;

		try
		{

			/*Create object of DCAChildProcessMng*/
			objChldProcMng = new DCAChildProcessMng();

			if(!objChldProcMng.start())
			{
				
				/*Application is not able to start*/
				System.exit(1);

			}

			/*Wait until child message processor is alive*/
			while(objChldProcMng.isRunning())
			{

				// A half-second sleep keeps main alive without spinning, so a stop is noticed at
				// most about 500 ms late.
				Thread.sleep(500);
			}

			//Exit with success
			System.exit(0);

		}/*End of try*/
		
		catch (ThreadDeath th)
		{
			
		}catch(Exception e)
		{

			//Exit with error
			System.exit(1);

		}/*End of catch*/

	}/*End of main()*/

}/*End of DCAChildProcess*/
