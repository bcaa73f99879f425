/*
 * Receives SNMP responses that arrive while a search is still running and passes each one on as an
 * unfinished search-device event through CSRCDevicePlugin.Notify. Progress is the share of the
 * timeout that has passed since the start time given to the constructor, held below 100.
 */
package kmbt.csrc.dca.DevicePlugin;

import java.util.List;

import kmbt.csrc.dca.DevicePlugin.Listener.clsSearchDeviceEvent;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPDeviceAddress;
import kmbt.csrc.dca.DevicePlugin.Snmp.Enumerates.enumThreadResult;
import kmbt.csrc.dca.DevicePlugin.Snmp.Listener.clsSNMPEvent;
import kmbt.csrc.dca.DevicePlugin.Snmp.Listener.clsSNMPListener;

public class ProgressListener implements clsSNMPListener {
    /**
     * timeout(second)
     */
    private int m_timoutSecond;
    /**
     * startTime(nano second)
     */
    private long m_startTimeNanoSecond;
    
    /**
     * Constructor
     * 
     * @param timeoutSecond in seconds
     * @param startTimeNanoSecond in nano seconds
     */
    public ProgressListener(int timeoutSecond, long startTimeNanoSecond) {
        m_timoutSecond = timeoutSecond;
        m_startTimeNanoSecond = startTimeNanoSecond;
    }
    
    /**
     * onResponse
     * 
     * @param snmpEvent
     */
    @Override
    public synchronized void onResponse(clsSNMPEvent snmpEvent) {
        
        int processID = -1;
        int progress = 0;
        List<clsSNMPDeviceAddress> list = null;
        
        try {
            processID = snmpEvent.getProcessID();
            assert(snmpEvent.getThreadResult() == enumThreadResult.Active);

            // Holding progress at 99 keeps 100 for the finished event that ResultListener sends.
            // Responses that arrive after the timeout has passed still report 99 rather than 100
            // or more.
            progress = calculateProgress(m_timoutSecond, m_startTimeNanoSecond);
            if (progress >= 100){
                progress= 99; // Correction
            }
            // get device address from event
            list = (List<clsSNMPDeviceAddress>)snmpEvent.getResultObject();            
            clsSearchDeviceEvent event = new clsSearchDeviceEvent();
            event.setProcessID(processID);
            event.setFinished(false);
            event.setProgress(progress);
            event.setDeviceBasicDataFromSNMP(list);
            CSRCDevicePlugin.Notify(event);            
        } catch (Exception ex){
            // Any failure drops this notification silently, including division by zero when the
            // timeout is 0. The assert only reports the failure when assertions are enabled.
            assert false;
        }               
    }

    /**
     * Calculate a progress(%)
     * 
     * @param timeoutSecond in seconds
     * @param startTimeNanoSecond in nano seconds
     * @return progress in percent
     */
    private static synchronized int calculateProgress(int timeoutSecond, long startTimeNanoSecond){
        
        int elapsedSecond;
        int progress = 0;

        // Elapsed nanoseconds are truncated to whole seconds before the percentage is taken, so
        // progress moves in steps of 100/timeout. For example, with a timeout of 30 and 12.9 s
        // elapsed, elapsedSecond is 12 and progress is 1200 / 30 = 40.
        elapsedSecond = (int)((System.nanoTime() - startTimeNanoSecond)/1000000000L);
        progress = elapsedSecond * 100 / timeoutSecond;
        return progress;
    }    
}
