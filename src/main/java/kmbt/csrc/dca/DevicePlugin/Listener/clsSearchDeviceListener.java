/*
 * Listener of an asynchronous device search: the plugin calls it with every progress and result
 * event of the search it was registered for.
 */
package kmbt.csrc.dca.DevicePlugin.Listener;

/**
 * Receives device search events.
 */
public interface clsSearchDeviceListener
{
	/**
	 * Called with each event of the search.
	 * @param event progress (not finished) or result (finished) of the search
	 */
	void onResponse(clsSearchDeviceEvent event);
}
