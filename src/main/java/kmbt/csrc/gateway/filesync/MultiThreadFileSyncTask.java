/*
 * Wraps one device folder as a Callable for the thread pool; each call builds its own
 * DeviceIDHandler, so concurrent tasks share no handler state, and it always returns 1.
 */
package kmbt.csrc.gateway.filesync;

import java.io.File;
import java.util.concurrent.Callable;

import kmbt.csrc.gateway.GatewayContext;

public class MultiThreadFileSyncTask implements Callable<Long>
{

    private GatewayContext ctx;

    private File deviceid;

    public MultiThreadFileSyncTask(GatewayContext ctx, File device)
    {

        this.ctx = ctx;
        this.deviceid = device;

    }

    @Override
    public Long call()
    {

       DeviceIDHandler deviceHandler = new DeviceIDHandler(ctx, deviceid);
       deviceHandler.handleDevice();
        return 1L;
    }

}
