/*
 * Holds a list of Short week-order values and a list of EnCntrJobScheduleDay days, both null until
 * set. The setters store the given list references as they are, so later changes the caller makes
 * show through the getters.
 */
package kmbt.DCA.Task.CSRCCommMng;

import java.util.List;

import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleDay;

public class OrderWeekDay {

	private List<Short> m_lstWeekOrder = null;
	private List<EnCntrJobScheduleDay> m_lstJobScheduleDays = null;
	
	public List<Short> getWeekOrder() {
		return m_lstWeekOrder;
	}
	
	public void setWeekOrder(List<Short> lstWeekOrder) {
		this.m_lstWeekOrder = lstWeekOrder;
	}
	
	public List<EnCntrJobScheduleDay> getWeekDay() {
		return m_lstJobScheduleDays;
	}
	
	public void setWeekDays(List<EnCntrJobScheduleDay> lstJobScheduleDays) {
		this.m_lstJobScheduleDays = lstJobScheduleDays;
	}
	
}
