/*
 * Names the categories of counter history data, with None meaning that no category applies.
 */
package kmbt.DCA.File.CounterHistory;

public enum EnClassification
{
	TotalCounter,
	SizeCounter,
	EcoCounter,
	Alert,
	Supply,
	DeviceStatus,
	ROMVersion,
	Option,
	None;
}
