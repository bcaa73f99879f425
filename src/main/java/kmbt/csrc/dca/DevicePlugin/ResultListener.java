/*
 * Turns the final SNMP response of a search into a finished search-device event that carries the
 * found device addresses, and sends it through CSRCDevicePlugin.Notify.
 */
package kmbt.csrc.dca.DevicePlugin;

import java.util.List;

import kmbt.csrc.dca.DevicePlugin.Listener.clsSearchDeviceEvent;
import kmbt.csrc.dca.DevicePlugin.Snmp.Data.clsSNMPDeviceAddress;
import kmbt.csrc.dca.DevicePlugin.Snmp.Listener.clsSNMPEvent;
import kmbt.csrc.dca.DevicePlugin.Snmp.Listener.clsSNMPListener;

public class ResultListener implements clsSNMPListener {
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
            // Progress is set to 100 whatever the elapsed time. The other progress sources in this
            // package never report more than 99, so 100 together with finished set marks
            // completion.
            progress = 100;
            // get device address from event
            list = (List<clsSNMPDeviceAddress>)snmpEvent.getResultObject();            
            clsSearchDeviceEvent event = new clsSearchDeviceEvent();
            event.setProcessID(processID);
            event.setFinished(true);
            event.setProgress(progress);
            event.setDeviceBasicDataFromSNMP(list);
            CSRCDevicePlugin.Notify(event);            
        } catch (Exception ex){
            // Any failure, such as a bad cast of the result object, drops the final event without
            // notifying anyone; the assert only reports it when assertions are enabled.
            assert false;
        }               
    }
}
