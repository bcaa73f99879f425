/*
 * Declares a Runnable type in the kmbt.DCA package that has no members of its own.
 */
package kmbt.DCA;

public class DCAChildProcessMng implements Runnable{

}
