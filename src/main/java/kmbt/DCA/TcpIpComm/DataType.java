/*
 * Generic mutable holder for one value of type T, which is null unless given to the constructor,
 * so the value can be replaced after the holder is passed along.
 */
package kmbt.DCA.TcpIpComm;

public class DataType<T> {

	private T m_objValue  = null; 

	public T getValue(){
	    return m_objValue; 
	}
	public void setValue(T objVal){
		m_objValue = objVal;
	}
	
	public DataType() {
		m_objValue = null;
	}
	public DataType(T objVal) {
		m_objValue = objVal;
	}
}
