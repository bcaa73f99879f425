/*
 * Enumerates Unknown and the four pairings of STD and DST change types.
 */
package kmbt.DCA.Utility;

public enum EnChangeDayType
{
	Unknown ,
	STD_TO_STD ,
	STD_TO_DST ,
	DST_TO_DST ,
	DST_TO_STD
}
