/*
 * Manages the ThreadWatching progress pollers, one per process ID, in a Hashtable guarded by
 * synchronized methods. createThread starts a poller and records it, and remove or removeAll take
 * pollers out and tell them to stop. getProcessIDList returns a copy of the IDs being tracked.
 */
package kmbt.csrc.dca.DevicePlugin;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import kmbt.csrc.dca.DevicePlugin.Snmp.SnmpCommunication;

public class ThreadWatchingManager {
    
    private Dictionary<Integer, ThreadWatching> m_list;
    
    public ThreadWatchingManager(){
        m_list = new Hashtable<Integer, ThreadWatching>();
    }
    
    /**
     * createThread
     * 
     * @param snmpComm
     * @param processID
     * @param waitSeconds
     */
    public synchronized void createThread(SnmpCommunication snmpComm, int processID, int waitSeconds){

        ThreadWatching thread = new ThreadWatching(snmpComm, processID, waitSeconds);
        thread.start();
        // The poller is already running before it is stored. If an entry with the same processID
        // already exists, the map now points to the new poller.
        m_list.put(processID, thread);
    }
    
    public synchronized void remove(int id){
        
        // Hashtable.remove returns null for an unknown ID, so removing an absent or
        // already-removed ID does nothing.
        ThreadWatching  thread = m_list.remove(id);            
        if (thread != null){
            // Stop Thread
            thread.stop();
            thread = null; 
        }
    }

    /**
     * remove all
     */
    public synchronized void removeAll(){
        
        Enumeration<Integer> keys = m_list.keys();
        while(keys.hasMoreElements()){

            int id = keys.nextElement();
            // Calling the synchronized remove here is allowed because the monitor is reentrant,
            // and Hashtable's key Enumeration tolerates removal while it is being walked.
            remove(id);
        }
    }
    
    /**
     * get all process id 
     * 
     * @return process id
     */
    public synchronized List<Integer> getProcessIDList(){
        
        List<Integer> list = new ArrayList<Integer>();
        Enumeration<Integer> keys = m_list.keys();
        while(keys.hasMoreElements()){
            list.add(keys.nextElement());
        }
        
        return list;
    }    
}
