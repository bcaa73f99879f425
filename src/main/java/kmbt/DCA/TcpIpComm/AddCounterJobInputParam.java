/*
 * Holds the settings for one counter job to be added: job type, periodic type, device type, target
 * device IDs, schedule type, a list of Short date values, a weekday list and a time. Callers fill
 * it through the setters and read it back through the getters. Every field starts at a None
 * constant, a new empty ArrayList or the construction time, so an unset field is never null. The
 * list setters and getters hand over the caller's list object itself, so later changes to that
 * list show through this object.
 */
package kmbt.DCA.TcpIpComm;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kmbt.DCA.File.CounterJobSetting.EnCntrJobDevType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobPeriodicType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleDay;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobType;

public class AddCounterJobInputParam {
	
	public EnCntrJobType getCntrJobTypeEnumString() {
		return CntrJobTypeEnumString;
	}
	public void setCntrJobTypeEnumString(EnCntrJobType enCntrJobType) {
		this.CntrJobTypeEnumString = enCntrJobType;
	}
	
	public EnCntrJobPeriodicType getCntrJobPeriodicTypeEnumString() {
		return CntrJobPeriodicTypeEnumString;
	}
	public void setCntrJobPeriodicTypeEnumString(
			EnCntrJobPeriodicType enCntrJobPeriodicType) {
		this.CntrJobPeriodicTypeEnumString = enCntrJobPeriodicType;
	}
	
	public EnCntrJobDevType getCntrJobDevTypeEnumString() {
		return CntrJobDevTypeEnumString;
	}
	public void setCntrJobDevTypeEnumString(EnCntrJobDevType enCntrJobDevType) {
		this.CntrJobDevTypeEnumString = enCntrJobDevType;
	}
	
	public List<String> getDeviceList() {
		return DeviceList;
	}
	public void setDeviceList(List<String> lstDevice) {
		this.DeviceList = lstDevice;
	}
	
	public EnCntrJobScheduleType getCntrJobScheduleTypeEnumString() {
		return CntrJobScheduleTypeEnumString;
	}
	public void setCntrJobScheduleTypeEnumString(
			EnCntrJobScheduleType enCntrJobScheduleType) {
		this.CntrJobScheduleTypeEnumString = enCntrJobScheduleType;
	}
	
	public List<Short> getDateList() {
		return DateList;
	}
	public void setDateList(List<Short> lstDate) {
		this.DateList = lstDate;
	}

	public List<EnCntrJobScheduleDay> getWeekDayListEnumString() {
		return WeekDayListEnumString;
	}
	public void setWeekDayListEnumStringm(List<EnCntrJobScheduleDay> lstWeekDay) {
		this.WeekDayListEnumString = lstWeekDay;
	}
	
	public Date getTime() {
		return Time;
	}
	public void setTime(Date dtTime) {
		this.Time = dtTime;
	}
	
	/**
	 * The enum fields start at None and keep it until a setter replaces them.
	 */
	private EnCntrJobType                  CntrJobTypeEnumString = EnCntrJobType.None;
	private EnCntrJobPeriodicType          CntrJobPeriodicTypeEnumString = EnCntrJobPeriodicType.None;
	private EnCntrJobDevType               CntrJobDevTypeEnumString = EnCntrJobDevType.None;
	/**
	 * Each instance gets its own empty list, so getDeviceList returns an empty list rather than
	 * null when no devices were set.
	 */
	private List<String>                   DeviceList = new ArrayList<String>();
	private EnCntrJobScheduleType          CntrJobScheduleTypeEnumString = EnCntrJobScheduleType.None;
	private List<Short>                    DateList = new ArrayList<Short>();
	private List<EnCntrJobScheduleDay>     WeekDayListEnumString = new ArrayList<EnCntrJobScheduleDay>();
	/**
	 * The Gson annotation pins the JSON key to "Time", so renaming the Java field would leave the
	 * key unchanged.
	 */
	@SerializedName(value = "Time")
	private Date                           Time = new Date();
}
