/*
 * Enumerates six schedule kinds, carrying nothing beyond name and ordinal.
 */
package kmbt.DCA.Utility;

public enum EnScheduleType
{
	Daily ,
	Weekly ,
	Monthly ,
	EndOfMonth ,
	DayOfOrderWeek ,
	Interval
}
