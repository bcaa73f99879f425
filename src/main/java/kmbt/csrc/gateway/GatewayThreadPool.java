/*
 * The pool that runs one file-sync task per device when Parameters.SyncWithMultiThread is set.
 * It is made on first use, so gateway.properties (maxThreads) must be loaded before.
 */
package kmbt.csrc.gateway;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GatewayThreadPool {

	public static ExecutorService taskExecutor = Executors.newFixedThreadPool(Parameters.maxThreads);
}
