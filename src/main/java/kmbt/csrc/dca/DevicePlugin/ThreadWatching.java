/*
 * Runs a background loop that polls SnmpCommunication once per second for the status of one search
 * process and publishes a progress event through CSRCDevicePlugin.Notify. Call start to launch the
 * thread and stop to end it; the loop exits only through stop or an exception. While the process
 * is Active, progress rises with elapsed time up to 99. Once the process is not Active, each event
 * reports finished with progress 0.
 */
package kmbt.csrc.dca.DevicePlugin;

import kmbt.csrc.dca.DevicePlugin.Listener.clsSearchDeviceEvent;
import kmbt.csrc.dca.DevicePlugin.Snmp.Enumerates.enumAPIThreadStatus;
import kmbt.csrc.dca.DevicePlugin.Snmp.SnmpCommunication;
import kmbt.csrc.dca.utility.Stopwatch;

public class ThreadWatching implements Runnable {
    
    private volatile boolean m_stop = false;
    private SnmpCommunication m_objSnmpCom;
    private int m_processID;
    private int m_timeoutSeconds = 0;
    private Thread m_thread = null;

    
    private final int WATCH_CYCLE_MILLISEC = 1000;
    
    public ThreadWatching(SnmpCommunication objSnmpCom, int processID, int timeoutSeconds) {
        m_objSnmpCom    = objSnmpCom;
        m_processID     = processID;
        m_timeoutSeconds= timeoutSeconds; 
    }    
    public void start(){
        m_thread = new Thread(this);
        m_thread.start();      
    }   
    
    /**
     * Periodically notifies the search progress until stopped.
     */
    @Override
    public void run() {    
        boolean isFinished = false;
        int progress = -1;
        // One event object is reused and changed on every cycle, so listeners receive the same
        // instance each second.
        clsSearchDeviceEvent event = new clsSearchDeviceEvent();
        Stopwatch sw = new Stopwatch(); 
        
        try {
            sw.start();
            
            while (true){
                if (m_stop){
                    break;
                }

                // Once the process is no longer Active, isFinished stays true. The loop keeps
                // sending finished events every second until stop is called.
                if (m_objSnmpCom.getAPIThreadStatus(m_processID) != enumAPIThreadStatus.Active){
                    isFinished = true;                
                    progress = 0;
                } else {                  
                    // Milliseconds are truncated to whole seconds before scaling. For example,
                    // 12500 ms with a 30-second timeout gives 12 * 100 / 30 = 40. A timeout of 0
                    // throws ArithmeticException here, which ends the thread.
                    progress = (int)sw.elapsedMilliseconds() / 1000 * 100 / m_timeoutSeconds;
                    if(progress >= 100){
                        progress = 99;
                    }
                }                      
                        
                // Set event 
                event.setFinished(isFinished);
                event.setProcessID(m_processID);
                event.setProgress(progress);
                event.setDeviceBasicData(null);

                // Notify listeners
                CSRCDevicePlugin.Notify(event);

                // Wait
                Thread.sleep(WATCH_CYCLE_MILLISEC);
            }  
        } catch (Exception e){
            // An InterruptedException from the sleep, or any other failure, ends the thread
            // without sending a final event.
            return;
        }
        finally{
            sw.stop();
        }
    }

    /**
     * The loop reads this flag only at the top of each cycle, so the thread ends within about one
     * sleep period after this call.
     */
    public void stop(){
        m_stop = true;
    }    
}
