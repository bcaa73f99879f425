/*
 * Keeps a registry of search-device listeners keyed by process ID, using a Hashtable behind
 * synchronized methods so one lock guards every access. add registers a listener, getListener
 * looks one up, and remove or removeAll drops entries. getProcessIDList returns a fresh copy of
 * the keys that callers may change freely.
 */
package kmbt.csrc.dca.DevicePlugin;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import kmbt.csrc.dca.DevicePlugin.Listener.clsSearchDeviceListener;

public class ListenerManager {
    
    private Dictionary<Integer, clsSearchDeviceListener> m_list;
    
    public ListenerManager(){
        m_list = new Hashtable<Integer, clsSearchDeviceListener>();
    }
    
    /**
     * Calling add again with the same processID replaces the earlier listener. Hashtable rejects
     * null values, so passing a null listener throws NullPointerException.
     */
    public synchronized void add(int processID, clsSearchDeviceListener listener){
            m_list.put(processID, listener);
    }

    public synchronized void remove(int processID){
            m_list.remove(processID);
    }

    /**
     * remove all
     */
    public synchronized void removeAll(){
        
            Enumeration<Integer> keys = m_list.keys();
            while(keys.hasMoreElements()){

                int id = keys.nextElement();
                // Calling the synchronized remove from here works because Java monitors are
                // reentrant. Hashtable's key Enumeration is not fail-fast, so removing entries
                // while walking it does not throw.
                remove(id);
            }
    }
    
    public synchronized clsSearchDeviceListener getListener(int processID){
        
        return m_list.get(processID);
    }
    
    /**
     * get all process id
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
