/*
 * Carries the list of changed settings for a notification. The list is stored by reference and is
 * null until set.
 */
package kmbt.DCA.TcpIpComm;

import java.util.List;

public class NotifySettingChangeInputParam {

	public List<EnDCASetting> getDCASetting() {
		return DCASettingListString;
	}

	public void setDCASetting(List<EnDCASetting> lstSetting) {
		DCASettingListString = lstSetting;
	}
	
	private List<EnDCASetting> DCASettingListString = null;
}
