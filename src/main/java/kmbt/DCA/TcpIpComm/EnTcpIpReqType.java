/*
 * Lists the request kinds a MethodRequest carries. Unlike the sibling enums it assigns no explicit
 * codes, so only a constant's name and its position in the list identify it.
 */
package kmbt.DCA.TcpIpComm;

public enum EnTcpIpReqType {
	None,
	NotifySettingChange,
	DeviceSearch,
	IsDeviceSearching,
	AddManageDev,
	AddUnManageDev,
	ServiceRunningStatus,
	StopDCAChildProcess,
	PauseDCAService,
	RestartDCAService,
	QuickUpdate,
	IsQuickUpdateRunning,
	ChangeDevCommSetting,
	AddCounterJob,
	DeleteCounterJob,
	InvalidRequest,
	EmailManagedDeviceReg,
	EmailRemoveManagedDev,
	DownloadDevInfoFile,
	ChangeCSRCCommSetting,
	CSRCLogin,
	CSRCLogout,
	GetDeviceData,
	SetDeviceData,	
}
