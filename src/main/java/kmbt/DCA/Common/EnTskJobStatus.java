/*
 * The two task job states; TaskJobInfo starts every job as Waiting.
 */
package kmbt.DCA.Common;

public enum EnTskJobStatus
{
	Waiting,
	Running
}
