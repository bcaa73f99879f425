/*
 * Adds removal of a given element and returns true whether or not it was present.
 */
package kmbt.DCA.Queue;

public class BackupQueue<Type> extends Queue<Type> {
	
	public boolean remove(Type objParam)
	{
		m_list.remove(objParam);
		return true;
	}
}
