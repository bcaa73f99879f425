/*
 * Converts between bit-packed schedule mode codes and lists of weekdays, days of the month and
 * week orders. It also maps counter-job periodic and schedule types to category codes and job
 * types, and computes the next run time of a schedule. getNextExecutionTime is the main entry: it
 * validates its input, may shift the execution time for a daylight-saving change, hands off to one
 * private method per schedule type, and may shift the result afterwards. Each schedule method
 * takes only the hour and minute of the execution time and compares them with the current clock
 * from Calendar.getInstance, so results depend on the default time zone and the moment of the
 * call. Most methods report failure by returning null or -1 and storing an ErrorInfo in the one
 * shared field, which callers read through getErrorInfo.
 */
package kmbt.DCA.Utility;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobPeriodicType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleDay;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobScheduleType;
import kmbt.DCA.File.CounterJobSetting.EnCntrJobType;
import kmbt.DCA.File.OperationHistory.EnJobType;
import kmbt.DCA.Task.CSRCCommMng.OrderWeekDay;

/**
 * Class for schedule related calculation.
 */
public class ScheduleHelper
{
	public ScheduleHelper()
	{
		m_objErrorInfo = null;
	}
	
	// private members

	/** Last error occurred */
	private ErrorInfo m_objErrorInfo;
	/**
	 * Value given to the SECOND field of every computed run time; only the hour and minute are
	 * taken from the requested execution time.
	 */
	private final int DEF_SECONDS = 0;

	/** Get last error occurred */
	public ErrorInfo getErrorInfo()
	{
		// Every method below overwrites this when it returns its failure value and leaves it as is
		// on success; only the constructor clears it, so it describes the latest failure rather
		// than whether the latest call failed.
		return m_objErrorInfo;
	}
	
	/** Returns CSRC cateory code for the periodic type and schedule type. 
	 * 
	 * @param enPeriodicType	Periodic type.
	 * @param enScheduleType	Schedule type.
	 * @return CSRC category code.
	 */
	public int getCSRCCategoryCode(EnCntrJobPeriodicType enPeriodicType, EnCntrJobScheduleType enScheduleType)
	{
		try
		{
			// Both arguments are checked for null first, so a Quick or OneTime job still needs a
			// non-null schedule type even though its value is then ignored.
			if (enPeriodicType == null)
			{
				m_objErrorInfo = new ErrorInfo(17534,
						"getCSRCCategoryCode(): Invalid (enPeriodicType) counter job periodic type argument.");
				return -1;
			}
			
			if (enScheduleType == null)
			{
				m_objErrorInfo = new ErrorInfo(17535,
						"getCSRCCategoryCode(): Invalid (enScheduleType) counter job schedule type argument.");
				return -1;
			}
			
			// Quick and OneTime map to their own periodic-type index; every other periodic type,
			// for example Periodic with schedule Weekly, returns the schedule type's index, so
			// which enum the result comes from depends on the periodic type.
			if (enPeriodicType == EnCntrJobPeriodicType.Quick)
				return EnCntrJobPeriodicType.Quick.getIndex();
			else if (enPeriodicType == EnCntrJobPeriodicType.OneTime)
				return EnCntrJobPeriodicType.OneTime.getIndex();
			else
				return enScheduleType.getIndex();
			
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17536, ex);
			return -1;
		}
	}
	
	/** Returns day of week to perform the job.
	 * 
	 * @param nModeCode	Day mode code.
	 * @return	day of week to perform the job.
	 */
	public List<EnCntrJobScheduleDay> getWeekDays(int nModeCode)
	{
		// Layout read here: bits 0 to 6 each hold one weekday and every higher bit must be clear.
		// A zero code passes and yields an empty list, while a negative code or any bit from 7 up
		// returns null with error 17537.
		List<EnCntrJobScheduleDay> lstJobScheduleDay = null;
		int nI, nMask;
		short snBitPos;
		
		try
		{
			//Allow for zero sample data but discard if parameter value has negative value.
			if(nModeCode < 0)
			{
				m_objErrorInfo = new ErrorInfo(17537,
											   "getWeekDays(): Invalid mode code given");
				return null;
			}
			
			lstJobScheduleDay = new ArrayList<EnCntrJobScheduleDay>();
			
			/** Check if mode code has absolute vaue */
				nMask=1;
				// The mask is shifted to each bit position and the isolated bit shifted back, so
				// the test is true exactly when that bit is set.
				for(nI=7;nI<32;nI++)
				{
					if(((nModeCode & nMask << nI) >> nI) ==1 )
					{
						m_objErrorInfo = new ErrorInfo(17537,
							   						   "getWeekDays(): Invalid mode code given");
						return null;
					}
				}		
				
			// Week Days  
				for(snBitPos = 0;snBitPos<7;snBitPos++)
				{
					if(((nModeCode & nMask << snBitPos) >> snBitPos) == 1)
					{
						// Bit b maps to day index 6 - b, and bit 6, where that gives 0, maps to
						// index 7 instead. Each day is inserted at the front, so code 0x21 (bits 0
						// and 5) adds index 6 and then puts index 1 before it, giving [1, 6]. This
						// is the inverse of getModeCodeWeekly, where Monday is 0x20, Saturday 1
						// and Sunday 0x40.
						if((7-snBitPos-1) != 0)
							lstJobScheduleDay.add(0, EnCntrJobScheduleDay.valueOf(7 - snBitPos -1));
						else
							lstJobScheduleDay.add(0, EnCntrJobScheduleDay.Sunday);
					}
				}
			return lstJobScheduleDay;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17538,ex);
			return null;
		}
	}
	/** Returns the days of the month contained in the given mode code.
	 * 
	 * @param nModeCode	Day mode code.
	 * @return list of days of the month.
	 */
	public List<Short> getDays(int nModeCode)
	{
		// Bits 0 to 30 each stand for one day of the month, from bit 30 for day 1 down to bit 0
		// for day 31. A zero code gives an empty list and a negative code returns null with error
		// 17539.
		List<Short> lstDateData	= null;
		int				 nMask;
		short			 snIndx;	
		
		try
		{
			//Allow for zero sample data but discard if parameter value has negative value.
			if(nModeCode < 0)
			{
				m_objErrorInfo = new ErrorInfo(17539,
						"getDays(): Invalid mode code given");
				return null;
			}
			
			lstDateData = new ArrayList<Short>();

			//Check if mode code has absolute vaue. 			
			nMask=1;
			// The arithmetic right shift of a set bit 31 gives -1, which is why this test compares
			// against -1 instead of 1.
			if(((nModeCode & nMask << 31) >> 31) == -1)
			{
				m_objErrorInfo = new ErrorInfo(17539,
						"getDays(): Invalid mode code given");
				return null;
			}
			
			// Appending days to list.
			for(snIndx = 0; snIndx < 32; snIndx++)
			{
				// Bit b gives day 31 - b and is inserted at the front, so days come out ascending:
				// code 0x40000001 (bits 30 and 0) gives [1, 31]. getModeCodeMonthly writes the
				// same layout.
				if(((nModeCode & nMask << snIndx) >> snIndx) == 1)
					lstDateData.add( 0 ,new Short((short) (31-snIndx)));
			}
			
			return lstDateData;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17540,ex);
			return null;
		}
	}

	/** Returns order of the job to perform.
	 * 
	 * @param nModeCode	Day mode code.
	 * @return Order of days to perform the required CSRC Job.
	 */
	public OrderWeekDay getOrderOfWeekDay(int nModeCode)
	{
		// Layout: bits 0 to 6 are weekdays as in getWeekDays, bit 7 must be clear, bits 8 to 11
		// are week orders and bits 12 to 31 must be clear. Any violation, like a negative code,
		// returns null with error 17541.
		OrderWeekDay objOrderOfWeekDay = null;
		List<Short> lstWeeks = null;
		List<EnCntrJobScheduleDay> lstJobScheduleDay = null;
		int nI, nMask;

		try
		{
			// Allow for zero sample data but discard if parameter value has negative value.
			if (nModeCode < 0)
			{
				m_objErrorInfo = new ErrorInfo(17541,
										   "getOrderOfWeekDay(): Invalid mode code given");
				return null;
			}

			objOrderOfWeekDay = new OrderWeekDay();
			lstWeeks = new ArrayList<Short>();
			lstJobScheduleDay = new ArrayList<EnCntrJobScheduleDay>();

			// Check if mode code has absolute vaue
			nMask = 1;
			if ((nModeCode & nMask << 7) >> 7 == 1)
			{
				m_objErrorInfo = new ErrorInfo(17541,
											   "getOrderOfWeekDay(): Invalid mode code given");
				return null;
			}
			for (nI = 12; nI < 32; nI++)
			{
				if (((nModeCode & nMask << nI) >> nI) == 1)
				{
					m_objErrorInfo = new ErrorInfo(17541,
												   "getOrderOfWeekDay(): Invalid mode code given");
					return null;
				}
			}

			// Order of Week
			for (nI = 8; nI < 12; nI++)
			{
				// Bit 11 gives week 1 down to bit 8 giving week 4, matching 0x800, 0x400, 0x200
				// and 0x100 in getModeCodeOrdrWeek. Front insertion leaves the orders ascending,
				// so 0xA00 (bits 11 and 9) gives [1, 3].
				if (((nModeCode & nMask << nI) >> nI) == 1)
					lstWeeks.add(0,(short)(12-nI));
			}

			// Week Days
			for (nI = 0; nI < 7; nI++)
			{
				// Same weekday mapping and ordering as getWeekDays. For example 0x820 decodes to
				// week orders [1] and the single day from bit 5, index 1, which is the bit
				// getModeCodeOrdrWeek writes for Monday.
				if (((nModeCode & nMask << nI) >> nI) == 1)
				{
					if ((7 - nI - 1) != 0)
						lstJobScheduleDay.add(0, EnCntrJobScheduleDay.valueOf(7 - nI - 1));
					else
						lstJobScheduleDay.add(0, EnCntrJobScheduleDay.Sunday);
				}
			}
			
			// Either list may be empty when its bits are all clear and the object is still
			// returned, whereas getModeCodeOrdrWeek rejects empty lists.
			objOrderOfWeekDay.setWeekOrder(lstWeeks);
			objOrderOfWeekDay.setWeekDays(lstJobScheduleDay);

			return objOrderOfWeekDay;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17542, ex);
			return null;
		}
	}
	
	/** Returns mode code for day of week order from OrderWeekDay object.
	 * 
	 * @param objOrderOfWeekDay OrderWeekDay object from which modecode requires to be generated 
	 * @return mode code for day of week order.
	 */
	public int getModeCodeOrdrWeek(OrderWeekDay objOrderOfWeekDay )
	{
		// Inverse of getOrderOfWeekDay: week orders 1 to 4 fill bits 11 down to 8 and weekdays
		// fill bits 6 down to 0. All values are combined with OR, so a duplicate in either list
		// sets the same bit once.
		int nDataValue	= 0;

		List<Short> lstWeekOrder	= null;
		List<EnCntrJobScheduleDay> lstJobScheduleDay	= null;
		
		try
		{
			if(objOrderOfWeekDay == null)
			{
				m_objErrorInfo = new ErrorInfo(17543,
						"getModeCodeOrdrWeek(): Invalid object given for processing.");

				return -1;
			}
				
			lstWeekOrder = objOrderOfWeekDay.getWeekOrder();
			lstJobScheduleDay = objOrderOfWeekDay.getWeekDay();
			
			// Both lists must be non-empty. An empty or null weekday list is error 17544 and an
			// empty or null week-order list is 17545, each returning -1.
			if ((lstJobScheduleDay == null) 
					|| (lstJobScheduleDay!=null && lstJobScheduleDay.size() <= 0))
			{
				m_objErrorInfo = new ErrorInfo(17544,
						"getModeCodeOrdrWeek(): No value found for job schedule day.");
				return -1;
			}
			
			if ((lstWeekOrder == null) 
					|| (lstWeekOrder!=null && lstWeekOrder.size() <= 0))
			{
				m_objErrorInfo = new ErrorInfo(17545,
						"getModeCodeOrdrWeek(): No value found for job week order.");
				return -1;
			}	
		
			// Generating mode code for Week order.
			for(int nI=0;nI<lstWeekOrder.size();nI++)
			{
				// Any week order outside 1 to 4 stops the whole conversion with -1. For example
				// orders [1, 3] with days [Monday] give 0x800 | 0x200 | 0x20 = 0xA20.
				switch (lstWeekOrder.get(nI).shortValue())
				{
					case 1:
						nDataValue |= 0x800;
						break;
					case 2:
						nDataValue |= 0x400;	
						break;
					case 3:
						nDataValue |= 0x200;	
						break;
					case 4:
						nDataValue |= 0x100;	
						break;
					default:
					{
						m_objErrorInfo = new ErrorInfo(17545,
								"getModeCodeOrdrWeek(): Invalid value found for job week order.");
						return -1;
					}
				}
			}
			// Generating mode code for WeekDay.
			for(int nI=0;nI<lstJobScheduleDay.size();nI++)
			{
				// A null element makes the enum switch throw, which the catch turns into error
				// 17546.
				switch (lstJobScheduleDay.get(nI))
				{
					case Monday:
						nDataValue |= 0x20;	
						break;
					case Tuesday:
						nDataValue |= 0x10;	
						break;
					case Wednesday:
						nDataValue |= 8;	
						break;
					case Thursday:
						nDataValue |= 4;
						break;
					case Friday:
						nDataValue |= 2;
						break;
					case Saturday:
						nDataValue |= 1;	
						break;
					case Sunday:
						nDataValue |= 0x40;	
						break;
					default:
					{
						m_objErrorInfo = new ErrorInfo(17544,
								"getModeCodeOrdrWeek(): Invalid value found for job week day.");
						return -1;
					}
				}	
			}
			return nDataValue;
		}
		
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17546,ex);
			return -1;
		}
			
	}
	/** Returns mode code for Monthly from list of days.
	 * 
	 * @param lstDays list of days.
	 * @return mode code for Monthly.
	 */	
	public int getModeCodeMonthly(List<Short> lstDays )
	{
		// Each day d sets bit 31 - d, the layout getDays reads: days [1, 31] give 0x40000000 | 0x1
		// = 0x40000001.
		int nDayValue = 0;
		
		try
		{
			if (lstDays == null || (lstDays!=null && lstDays.size() <= 0))
			{
				m_objErrorInfo = new ErrorInfo(17547, 
						"getModeCodeMonthly(): Invalid value for list of days to execute job.");
				return -1;
			}
			
			// Generating mode code for list of days of the month, it has values between 1 and 31.
			for(int nI=0;nI<lstDays.size();nI++)
			{
				// The check compares 31 - d against 0 to 31, so it accepts values from 0 to 31;
				// anything else returns -1 with error 17547. A null element throws on unboxing and
				// becomes error 17548.
				if( (31 - lstDays.get(nI).shortValue()) < 0
					|| (31 - lstDays.get(nI).shortValue()) > 31)
				{
					m_objErrorInfo = new ErrorInfo(17547, 
							"getModeCodeMonthly(): Invalid value for list of days to execute job.");
					return -1;
				}
				nDayValue |=	(1 << (31 - lstDays.get(nI).shortValue()));
			}
			return nDayValue;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17548,ex);
			return -1;
		}
			
	}
	/** Returns mode code for Weekly from list of JobScheduleDay.
	 * 
	 * @param lstJobScheduleDay list of JobScheduleDay.
	 * @return mode code for Weekly.
	 */
	public int getModeCodeWeekly(List<EnCntrJobScheduleDay> lstJobScheduleDay )
	{
		// Uses the same weekday bits as getModeCodeOrdrWeek: Saturday is bit 0 up to Monday at bit
		// 5 and Sunday at bit 6, so [Monday, Sunday] gives 0x20 | 0x40 = 0x60. A null or empty
		// list, or a day outside the seven cases, returns -1 with error 17549.
		int nWeekDayValue = 0;
		
		try
		{
			if (lstJobScheduleDay == null
					|| (lstJobScheduleDay!=null && lstJobScheduleDay.size() <= 0))
			{
				m_objErrorInfo = new ErrorInfo(17549,
						"getModeCodeWeekly(): Invalid value for job schedule day.");
				return -1;
			}
			
			// Generating mode code for list of weekly Days.
			for(int nI=0;nI<lstJobScheduleDay.size();nI++)
			{
				switch (lstJobScheduleDay.get(nI))
				{
					case Monday:
						nWeekDayValue |= 0x20;	
						break;
					case Tuesday:
						nWeekDayValue |= 0x10;	
						break;
					case Wednesday:
						nWeekDayValue |= 8;	
						break;
					case Thursday:
						nWeekDayValue |= 4;
						break;
					case Friday:
						nWeekDayValue |= 2;
						break;
					case Saturday:
						nWeekDayValue |= 1;	
						break;
					case Sunday:
						nWeekDayValue |= 0x40;	
						break;
					default:
					{
						m_objErrorInfo = new ErrorInfo(17549,
								"getModeCodeWeekly(): Invalid value for job schedule day.");
						return -1;
					}
				}
			}
			return nWeekDayValue;
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17550,ex);
			return -1;
		}		
	}

	/*To get the Next Execution Time.*/
	/**
	 * returns next execution time in the format message 
	 * for executing next job 
	 * @param enSchedule The type of schedule for the periodic job.
	 * @param lstDates The list of dates on which the job has to be executed.	
	 * @param lstenWeek The list of week days on which the job has to be executed.	
	 * @param dtExecutionTime The time at which the job has to be executed.
	 * @param bUpdateNextExecTimeInCSRC	TRUE - If the time of the next execution needs
	 *  to be updated by offset difference of DST and STD. FALSE - If the offset has been
	 *  already updated in ALM or any config file.
	 * @return date of next scheduled job.
	 */
	public Date getNextExecutionTime(EnCntrJobScheduleType enSchedule,
		    						 List<Short> lstDates,
		    						 List<EnCntrJobScheduleDay> lstenWeek,
		    						 Date dtExecutionTime,
									 boolean bUpdateDSTOffset,
		                             boolean bUpdateNextExecTimeInCSRC,
									 Date dtCurrentExecutionDate)
	{
		// DST handling follows the two flags. With bUpdateDSTOffset false no shift is applied.
		// With it true and bUpdateNextExecTimeInCSRC false, the input time is shifted before the
		// schedule is computed. With both true, the computed result is shifted afterwards. In
		// either shifting case dtCurrentExecutionDate is required, and null gives error 19580.
		try
		{
			Date dtNextExecutionTime = null;
			Calendar calLocalDate ;
			if(enSchedule==null)
			{
				m_objErrorInfo = new ErrorInfo(17467, 
											   "getNextExecutionTime() : Invalid input data :enSchedule =  " + enSchedule);
				return null;
			}
			if(dtExecutionTime==null)
			{
				m_objErrorInfo = new ErrorInfo(17468, 
											   "getNextExecutionTime() : Invalid input data :dtExecutionTime =  " + dtExecutionTime);
				return null;
			}
			if((bUpdateDSTOffset==true)&&(bUpdateNextExecTimeInCSRC==false))
			{
				if(dtCurrentExecutionDate==null)
				{
					m_objErrorInfo = new ErrorInfo(19580, 
												   "getNextExecutionTime() : Invalid input data :dtPreviousExecutionTime =  " + dtCurrentExecutionDate);
					return null;
				}
				calLocalDate = Calendar.getInstance();
				calLocalDate.setTime(dtExecutionTime);
				// The flag passed is false here, so the time only moves when the next date is in
				// daylight time, by the negated DST offset. The schedule methods below then read
				// the hour and minute of this shifted time.
				dtExecutionTime=updateNextExecutionTimeByDSTOffset(dtCurrentExecutionDate, calLocalDate, bUpdateNextExecTimeInCSRC).getTime();
			}
			// For DayOfOrderWeek the lstDates argument carries the week orders (1 to 4, as from
			// getOrderOfWeekDay) rather than days of the month. Daily and EndOfMonth ignore both
			// lists.
			switch(enSchedule)
			{
			case Daily:
				dtNextExecutionTime = getDailyNextExecTime(dtExecutionTime);
				break;
			case Weekly:
				dtNextExecutionTime = getWeeklyNextExecTime(lstenWeek, dtExecutionTime);
				break;
			case Monthly:
				dtNextExecutionTime = getMonthlyNextExecTime(lstDates, dtExecutionTime);
				break;
			case EndOfMonth:
				dtNextExecutionTime = getMonthEndNextExecTime(dtExecutionTime);
				break;
			case DayOfOrderWeek:
				dtNextExecutionTime = getDayOfOrderWeekNextExecTime(lstenWeek, lstDates, dtExecutionTime);
				break;
			default:
				m_objErrorInfo = new ErrorInfo(17469, 
						"getNextExecutionTime() : Invalid Job Schedule Type");
				return null;
			}
			// The schedule methods record their own ErrorInfo before returning null, so that error
			// is passed on unchanged.
			if(dtNextExecutionTime == null)
			{
				return null;
			}
			if((bUpdateDSTOffset==true)&&(bUpdateNextExecTimeInCSRC==true))
			{
				if(dtCurrentExecutionDate !=null)
				{
					calLocalDate = Calendar.getInstance();
					calLocalDate.setTime(dtNextExecutionTime);
					// The flag is true here, so a result in daylight time gains the DST offset. A
					// result in standard time after a daylight current date gets the negated
					// offset added.
					dtNextExecutionTime = updateNextExecutionTimeByDSTOffset(dtCurrentExecutionDate, calLocalDate, bUpdateNextExecTimeInCSRC).getTime();
				}
				else
				{
					m_objErrorInfo = new ErrorInfo(19580,
										   "getNextExecutionTime() : Invalid input data :dtPreviousExecutionTime = " + dtCurrentExecutionDate);
					return null;
				}
			}
			return dtNextExecutionTime;
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17470, ex);
			return null;
		}
	}
		
	/**
	 * Returns the minimum date value. Which is 1st Jan, 0001.
	 * @return Date object.
	 */
	public Date getMinimumDateVal() 
	{
		Calendar objCal = null;
		try 
		{
			objCal = Calendar.getInstance();

			objCal.clear();
			// clear() resets every field, including the time of day, before the year is set, so
			// the result is midnight of 1 January of year 1 in the default time zone.
			objCal.set(1, Calendar.JANUARY, 1);
			
			return objCal.getTime();
		} 
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(19002, ex);
		}
		return null;
	}
	/**
	 * returns Calendar object for given UTC time.
	 * @param objDate Date object.
	 * @return Calendar for given UTC time.
	 */
	public Calendar getUTCTimeCal(Date objDate) 
	{
		Calendar objCal = null;
		try 
		{
			if (objDate == null) 
			{
				m_objErrorInfo = new ErrorInfo(16665, "getUTCTimeCal(): Invalid input date given");
				return null;
			}

			// No time-zone conversion is done: the calendar uses the default zone and holds the
			// same instant as objDate.
			objCal = Calendar.getInstance();
			objCal.setTime(objDate);
			
			return objCal;
		}
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(16667, ex);
		}
		return null;
	}
	/**
	 * returns Date object for respective ALM UTC time Calendar object.
	 * @param objUTCCal UTC Calendar object..
	 * @return Locale Date for respective ALM UTC time Calendar object.
	 */
	public Date getLocalDate(Calendar objUTCCal) 
	{
		try
		{
			if (objUTCCal == null) 
			{
				m_objErrorInfo = new ErrorInfo(19030,
											   "getLocalDate(): Invalid UTC calendar object argument");
				return null;
			}

			// getTime returns the calendar's instant unchanged, whatever time zone the calendar
			// carries.
			return objUTCCal.getTime();
		}
		catch (Exception ex) 
		{
			m_objErrorInfo = new ErrorInfo(19031, ex);
		}

		return null;
	}
	
	/**
	 * This method will update next execution time according to STD to DST and vice versa.
	 * @param dtCurrentExecutionDate	Current Execution Date.
	 * @param calNextExecutionDate	Next Execution Schedule Time from ALM.
	 * @param bUpdateNextExecTimeInCSRC	TRUE - If the time of the next execution needs
	 *  to be updated by offset difference of DST and STD. FALSE - If the offset has been
	 *  already updated in ALM or any config file.
	 * @return Date	new date for next schedule time for CSRC job.
	 */
	public Calendar updateNextExecutionTimeByDSTOffset(Date dtCurrentExecutionDate, 
												   Calendar calNextExecutionDate,
												   boolean bUpdateNextExecTimeInCSRC) 
	{
		// The offset is read before the calendar changes and is the daylight amount in effect at
		// the next execution time, for example 3600000 ms for a one-hour shift. The passed
		// calendar itself is modified and returned, and with no try block here exceptions reach
		// the caller.
		int nNegativeDSTOffset = -(calNextExecutionDate.get(Calendar.DST_OFFSET));
		EnChangeDayType eChangeDayType = EnChangeDayType.Unknown;

		// The change type compares whether the current execution date and the next one fall in
		// daylight time in the default time zone.
		eChangeDayType = getChangeDayTypeForNextExecution(dtCurrentExecutionDate,calNextExecutionDate.getTime());
		// if the current day type is STD to DST or
		// DST to DST, then update next execution time by its DST offset if we don't have it updated already
		// OR by the negative DST offset to get the STD time.
		if ((eChangeDayType == EnChangeDayType.STD_TO_DST) || (eChangeDayType == EnChangeDayType.DST_TO_DST)) 
		{
			// With a one-hour offset and a next run at 10:00, the true flag moves it to 11:00 and
			// the false flag to 09:00. STD_TO_STD leaves the time as it is.
			if (bUpdateNextExecTimeInCSRC)
			{
				calNextExecutionDate.add(Calendar.MILLISECOND,calNextExecutionDate.get(Calendar.DST_OFFSET));
			}
			else
			{
				calNextExecutionDate.add(Calendar.MILLISECOND, nNegativeDSTOffset);
			}
		} 
		else if (eChangeDayType == EnChangeDayType.DST_TO_STD) 
		{
			// Only the true flag shifts a daylight-to-standard change; with the false flag the
			// time is returned unchanged.
			if (bUpdateNextExecTimeInCSRC)
			{
				calNextExecutionDate.add(Calendar.MILLISECOND,nNegativeDSTOffset);
			}
		}
		
		return calNextExecutionDate;
	}
	/**
	 * To get the Daily Next execution time.
	 * @param dtExecutionTime
	 * @return Date
	 */
	private Date getDailyNextExecTime(Date dtExecutionTime)
	{
		// Only the hour and minute of dtExecutionTime are used. The result is always today or
		// tomorrow, built from a fresh calendar set to now.
		int nExecHr  			  = 0;
		int nExceMin   			  = 0;
		int nCurrentHr			  = 0;
		int nCurrentMin           = 0;
		Date dtDailyNextExeTime	  = null;
		
		Calendar calExecutionTime = null;
		Calendar calCurrentTime	  = null;
		Calendar calDailyNextExeTime = null;

		try
		{
			if(dtExecutionTime==null)
			{
				m_objErrorInfo = new ErrorInfo(17471, 
									   "getDailyNextExecTime() : Invalid input data :dtExecutionTime =  " + dtExecutionTime);
				return null;
			}
			// Get the Execution Hour and minute.
			calExecutionTime = Calendar.getInstance();
			calExecutionTime.setTime(dtExecutionTime);
			nExecHr  		 = calExecutionTime.get(Calendar.HOUR_OF_DAY);
			nExceMin   		 = calExecutionTime.get(Calendar.MINUTE);

			// Get Current Hour and Minute.
			calCurrentTime = Calendar.getInstance();
			nCurrentHr	   = calCurrentTime.get(Calendar.HOUR_OF_DAY);
			nCurrentMin    = calCurrentTime.get(Calendar.MINUTE);
			
			// check the offset time and add.
			if(nExecHr > nCurrentHr)
			{	
				// Execution hour still ahead: the run is today, e.g. 14:30 when it is 09:15.
				calDailyNextExeTime = Calendar.getInstance();
				calDailyNextExeTime.set(Calendar.HOUR_OF_DAY,nExecHr);
				calDailyNextExeTime.set(Calendar.MINUTE,nExceMin);
				calDailyNextExeTime.set(Calendar.SECOND, DEF_SECONDS);
				dtDailyNextExeTime = calDailyNextExeTime.getTime();
			}
			else if(nExecHr < nCurrentHr)
			{
				// Execution hour already passed: the run moves to tomorrow, and the DAY_OF_YEAR
				// addition rolls over month and year ends.
				calDailyNextExeTime = Calendar.getInstance();
				calDailyNextExeTime.set(Calendar.HOUR_OF_DAY,nExecHr);
				calDailyNextExeTime.set(Calendar.MINUTE,nExceMin);
				calDailyNextExeTime.set(Calendar.SECOND, DEF_SECONDS);
				calDailyNextExeTime.add(Calendar.DAY_OF_YEAR, 1);
				dtDailyNextExeTime = calDailyNextExeTime.getTime();
			}
			else
			{
				// Same hour: the minutes decide. An equal hour and minute counts as passed, so a
				// call at exactly 14:30 for a 14:30 run schedules tomorrow.
				if(nExceMin > nCurrentMin)
				{
					calDailyNextExeTime = Calendar.getInstance();
					calDailyNextExeTime.set(Calendar.HOUR_OF_DAY,nExecHr);
					calDailyNextExeTime.set(Calendar.MINUTE,nExceMin);
					calDailyNextExeTime.set(Calendar.SECOND, DEF_SECONDS);
					dtDailyNextExeTime = calDailyNextExeTime.getTime();
				}
				else if(nExceMin < nCurrentMin)
				{
					calDailyNextExeTime = Calendar.getInstance();
					calDailyNextExeTime.set(Calendar.HOUR_OF_DAY,nExecHr);
					calDailyNextExeTime.set(Calendar.MINUTE,nExceMin);
					calDailyNextExeTime.set(Calendar.SECOND, DEF_SECONDS);
					calDailyNextExeTime.add(Calendar.DAY_OF_YEAR, 1);
					dtDailyNextExeTime = calDailyNextExeTime.getTime();
				}
				else
				{
					calDailyNextExeTime = Calendar.getInstance();
					calDailyNextExeTime.set(Calendar.HOUR_OF_DAY,nExecHr);
					calDailyNextExeTime.set(Calendar.MINUTE,nExceMin);
					calDailyNextExeTime.set(Calendar.SECOND, DEF_SECONDS);
					calDailyNextExeTime.add(Calendar.DAY_OF_YEAR, 1);
					dtDailyNextExeTime = calDailyNextExeTime.getTime();
				}
			}	
			return dtDailyNextExeTime;
		}
		catch (ArrayIndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(17472, ex); 

		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17473, ex);
		}
		return null;
	}
	
	/**
	 * To get the Weekly Next execution time.
	 * @param lstenWeek
	 * @param dtExecutionTime
	 * @return Date
	 */
	private Date getWeeklyNextExecTime(List<EnCntrJobScheduleDay> lstenWeek,Date dtExecutionTime)
	{
		// Picks the first selected weekday later in the current week, or today if its time is
		// still ahead. Otherwise it takes the earliest selected weekday one week on.
		int nI = 0;  			  
		int nExecHr  			  = 0;
		int nExceMin   			  = 0;
		int nCurrentHr			  = 0;
		int nCurrentMin           = 0;
		int nExecWeekDay          = 0;
		int nCurrentWeekDay       = 0;
		int anWeekDays[]	      = null;
		Date dtWeeklyNextExeTime  = null;
		
		Calendar calExecutionTime = null;
		Calendar calCurrentTime	  = null;
		Calendar calWeeklyNxtExecTime = null;
		
		EnCntrJobScheduleDay enCntrJobSchDay = null;

		try
		{
			// A null or empty list is error 17474 and an out-of-range day is 18917. A null element
			// throws on getIndex and ends in the generic catch with 17478.
			if((lstenWeek!= null) && lstenWeek.size()>0)
			{
				if(dtExecutionTime==null)
				{
					m_objErrorInfo = new ErrorInfo(17475, 
											   "getWeeklyNextExecTime() : Invalid input data :dtExecutionTime =  " + dtExecutionTime);
					return null;
				}
				
				for (int i=0;i<lstenWeek.size();i++)
				{
					enCntrJobSchDay=lstenWeek.get(i);
					if((enCntrJobSchDay.getIndex() < EnCntrJobScheduleDay.Monday.getIndex()) || 
							(enCntrJobSchDay.getIndex() > EnCntrJobScheduleDay.Sunday.getIndex()))
					{
						m_objErrorInfo = new ErrorInfo(18917, 
													   "getWeeklyNextExecTime() : Invalid Week Days in the given List of Week Days");
						return null;
					}
				}
				
				// Get the Execution Hour and minute.
				calExecutionTime = Calendar.getInstance();
				calExecutionTime.setTime(dtExecutionTime);
				nExecHr  		 = calExecutionTime.get(Calendar.HOUR_OF_DAY);
				nExceMin   		 = calExecutionTime.get(Calendar.MINUTE);

				// Get Current Hour and Minute.
				calCurrentTime = Calendar.getInstance();
				nCurrentHr	   = calCurrentTime.get(Calendar.HOUR_OF_DAY);
				nCurrentMin    = calCurrentTime.get(Calendar.MINUTE);
				
				// Get the present weekday.
				nCurrentWeekDay = calCurrentTime.get(Calendar.DAY_OF_WEEK);
				
				anWeekDays = new int[lstenWeek.size()];				
				// sort the weekdays on which the job has to be executed
				/********** Convert to java weekday format *************/
				for(nI=0; nI<lstenWeek.size(); nI++)
				{
					// Converts the day index to a Calendar.DAY_OF_WEEK value: index 7 becomes 1
					// (Calendar.SUNDAY) and indexes 1 to 6 become 2 to 7, so Monday at index 1
					// becomes Calendar.MONDAY. Sorting afterwards makes the loop meet the days in
					// order from Sunday.
					nExecWeekDay = (lstenWeek.get(nI)).getIndex();
					if(nExecWeekDay == 7)
						nExecWeekDay = 1;
					else
						nExecWeekDay = nExecWeekDay + 1;
					anWeekDays[nI] = nExecWeekDay;
				}
				Arrays.sort(anWeekDays);
				
				calWeeklyNxtExecTime = Calendar.getInstance();
				// Weeks are taken to start on Sunday, matching the sorted day order used below.
				calWeeklyNxtExecTime.setFirstDayOfWeek(Calendar.SUNDAY);
				for(nI=0; nI<anWeekDays.length; nI++)
				{
					nExecWeekDay = anWeekDays[nI];	    
					// Days before today are skipped, as is today unless its time is still ahead;
					// the first later day ends the loop. Example: days Monday and Thursday become
					// [2, 5], and on Wednesday (4) Monday is skipped and this week's Thursday is
					// chosen.
					if(nCurrentWeekDay >= nExecWeekDay)
					{
						// here we should take the offset time into consideration
						if(nCurrentWeekDay == nExecWeekDay)
						{
							if(nExecHr > nCurrentHr)
							{
								calWeeklyNxtExecTime.set(Calendar.DAY_OF_WEEK, nExecWeekDay);
								calWeeklyNxtExecTime.set(Calendar.HOUR_OF_DAY,nExecHr);
								calWeeklyNxtExecTime.set(Calendar.MINUTE,nExceMin);
								calWeeklyNxtExecTime.set(Calendar.SECOND, DEF_SECONDS);
								dtWeeklyNextExeTime = calWeeklyNxtExecTime.getTime();
								break;
							}
							else if(nExecHr == nCurrentHr)
							{
								if(nExceMin > nCurrentMin)
								{
									calWeeklyNxtExecTime.set(Calendar.DAY_OF_WEEK, nExecWeekDay);
									calWeeklyNxtExecTime.set(Calendar.HOUR_OF_DAY,nExecHr);
									calWeeklyNxtExecTime.set(Calendar.MINUTE,nExceMin);
									calWeeklyNxtExecTime.set(Calendar.SECOND, DEF_SECONDS);
									dtWeeklyNextExeTime = calWeeklyNxtExecTime.getTime();
                                    break;

								}
							}
						}	    	
					}
					else
					{
						// Setting DAY_OF_WEEK keeps the calendar's current week, so only the
						// weekday, hour and minute change from now.
						calWeeklyNxtExecTime.set(Calendar.DAY_OF_WEEK, nExecWeekDay);
						calWeeklyNxtExecTime.set(Calendar.HOUR_OF_DAY,nExecHr);
						calWeeklyNxtExecTime.set(Calendar.MINUTE,nExceMin);
						calWeeklyNxtExecTime.set(Calendar.SECOND, DEF_SECONDS);
						dtWeeklyNextExeTime = calWeeklyNxtExecTime.getTime();
                        break;
					}	        
				}
				// nI reaches the array length only when no break happened, meaning every selected
				// day is today or earlier. On Friday (6) with [2, 5], Monday is set and a week
				// added, giving next Monday. A single day equal to today whose time has passed
				// also lands here, giving the same weekday a week later.
				if(nI>=anWeekDays.length)
				{
					// need to add week and then set 
					calWeeklyNxtExecTime.set(Calendar.DAY_OF_WEEK, anWeekDays[0]);
					calWeeklyNxtExecTime.set(Calendar.HOUR_OF_DAY,nExecHr);
					calWeeklyNxtExecTime.set(Calendar.MINUTE,nExceMin);
					calWeeklyNxtExecTime.set(Calendar.SECOND, DEF_SECONDS);

					// to go to next week this date set 
					// whenever the monday falls in the next year then it is taken into account
					// by setting the week of year
					calWeeklyNxtExecTime.add(Calendar.WEEK_OF_YEAR, 1);
					dtWeeklyNextExeTime = calWeeklyNxtExecTime.getTime();
				}
			}
			else
			{
				m_objErrorInfo = new ErrorInfo(17474, 
											   "getWeeklyNextExecTime() : Invalid input data :lstenWeek =  " + lstenWeek);
				return null;
			}
			return dtWeeklyNextExeTime;
		}
		catch (ArrayIndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(17476, ex); 

		}
		catch(IndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(17477, ex); 

		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17478, ex);
		}		
		return null;
	}
	
	/**
	 * To get the Monthly Next execution time.
	 * @param lstDates
	 * @param dtExecutionTime
	 * @return Date
	 */
	private Date getMonthlyNextExecTime(List<Short> lstDates,Date dtExecutionTime)
	{
		// Picks the first selected date after today in this month, or today if its time is still
		// ahead. A later date this month lacks, or no later date at all, moves to the earliest
		// selected date in the first following month long enough to hold it.
		int nI = 0;
		int nExecHr  			  = 0;
		int nExceMin   			  = 0;
		Short snDate			  = 0;
		int nNextMonth			  = 0;
		int nExecMonth			  = 0;
		int nExecDate 	   		  = 0;
		int nCurrentHr			  = 0;
		int nCurrentMin           = 0;
		int nCurrentDate	      = 0;
		Date dtMonthlyNextExeTime = null;
		short asnDates[] 		  = null;
		
		Calendar calExecutionTime = null;
		Calendar calCurrentTime	  = null;
		Calendar calMonthlyNxtExecTime = null;
		
		try 
		{
			if((lstDates!= null) && lstDates.size()>0)
			{
				if(dtExecutionTime==null)
				{
					m_objErrorInfo = new ErrorInfo(17480, 
												   "getMonthlyNextExecTime() : Invalid input data :dtExecutionTime =  " + dtExecutionTime);
					return null;
				}
				for (int n = 0; n < lstDates.size(); n++) 
				{
					snDate = lstDates.get(n);
					// Dates must be 1 to 31 (error 18918); a null element throws on unboxing and
					// lands in the generic catch.
					if((snDate <= 0) || (snDate > 31))
					{
						m_objErrorInfo = new ErrorInfo(18918,
								"getMonthlyNextExecTime() : Invalid Date in the give List of Dates");
						return null;
					}
				}
				// Get the Execution Hour and minute.
				calExecutionTime = Calendar.getInstance();
				calExecutionTime.setTime(dtExecutionTime);
				nExecHr  		 = calExecutionTime.get(Calendar.HOUR_OF_DAY);
				nExceMin   		 = calExecutionTime.get(Calendar.MINUTE);

				// Get Current Hour and Minute.
				calCurrentTime = Calendar.getInstance();
				nCurrentHr	   = calCurrentTime.get(Calendar.HOUR_OF_DAY);
				nCurrentMin    = calCurrentTime.get(Calendar.MINUTE);
				
				// Get the present Date of the month.
				nCurrentDate   = calCurrentTime.get(Calendar.DAY_OF_MONTH);
				
				 
				// sort the dates on which the job has to be executed
				asnDates = new short[lstDates.size()];	
				// Copied to a primitive array and sorted so that asnDates[0] is the earliest date,
				// which both month-advance branches use.
				for (nI = 0; nI < lstDates.size(); nI++)
					asnDates[nI] = lstDates.get(nI);
				Arrays.sort(asnDates);
				
				calMonthlyNxtExecTime = Calendar.getInstance();
				for(nI=0; nI<asnDates.length; nI++)
				{
					nExecDate = asnDates[nI];
					if(nCurrentDate >= nExecDate)
					{
						// here we should take the offset time into consideration
						if(nCurrentDate == nExecDate)
						{
							// Equal hour and minute on today's date count as passed, so the loop
							// goes on to the next selected date.
							if(nExecHr > nCurrentHr)
							{
								calMonthlyNxtExecTime.set(Calendar.DATE, nExecDate);
								calMonthlyNxtExecTime.set(Calendar.HOUR_OF_DAY,nExecHr);
								calMonthlyNxtExecTime.set(Calendar.MINUTE,nExceMin);
								calMonthlyNxtExecTime.set(Calendar.SECOND, DEF_SECONDS);
								dtMonthlyNextExeTime = calMonthlyNxtExecTime.getTime();
								break;
							}
							else if(nExecHr == nCurrentHr)
							{
								if(nExceMin > nCurrentMin)
								{
									calMonthlyNxtExecTime.set(Calendar.DATE, nExecDate);
									calMonthlyNxtExecTime.set(Calendar.HOUR_OF_DAY,nExecHr);
									calMonthlyNxtExecTime.set(Calendar.MINUTE,nExceMin);
									calMonthlyNxtExecTime.set(Calendar.SECOND, DEF_SECONDS);
									dtMonthlyNextExeTime = calMonthlyNxtExecTime.getTime();
									break;
								}
							}
						}	    	
					}
					else
					{
						// A date after today that this month does not have, such as the 31st in a
						// 30-day month, cannot be used. The loop below advances a copy of now one
						// month at a time until the earliest selected date fits. For dates [31] on
						// 10 February of a 28-day year, March has 31 days, so nExecMonth stays 1
						// and the result is 31 March.
						if(nExecDate > calCurrentTime.getActualMaximum(Calendar.DAY_OF_MONTH))
						{
							// if the next year falls on the option of 29th,30th or 31st then also we should consider the actual maximum date of the month
							nNextMonth = 1;
							nExecMonth = 1;
							// advance month by month until the smallest date fits into the month
							while(true)
							{
								calCurrentTime.add(Calendar.MONTH, nNextMonth);
								if(asnDates[0] <= calCurrentTime.getActualMaximum(Calendar.DAY_OF_MONTH))
									break;
								nExecMonth++;
							}
							// Months are added before the date is set, because setting a date
							// beyond this month's length would make the lenient calendar spill
							// into the next month first.
							calMonthlyNxtExecTime.add(Calendar.MONTH, nExecMonth);

							calMonthlyNxtExecTime.set(Calendar.DATE, asnDates[0]);
							calMonthlyNxtExecTime.set(Calendar.HOUR_OF_DAY,nExecHr);
							calMonthlyNxtExecTime.set(Calendar.MINUTE,nExceMin);
							calMonthlyNxtExecTime.set(Calendar.SECOND, DEF_SECONDS);
						}
						else
						{
							calMonthlyNxtExecTime.set(Calendar.DATE, nExecDate);
							calMonthlyNxtExecTime.set(Calendar.HOUR_OF_DAY,nExecHr);
							calMonthlyNxtExecTime.set(Calendar.MINUTE,nExceMin);
							calMonthlyNxtExecTime.set(Calendar.SECOND, DEF_SECONDS);
						}
						dtMonthlyNextExeTime = calMonthlyNxtExecTime.getTime();
						break;
					}	        
				}
				// Reached when every selected date is today or earlier. For dates [5, 20] on the
				// 25th, the earliest date, the 5th, is taken in the next month that has it.
				if(nI>=asnDates.length)
				{
					nNextMonth = 1;
					nExecMonth = 1;
					// advance month by month until the smallest date fits into the month
					while(true)
					{
						// calCurrentTime has its day clamped when a month is shorter, e.g. 31
						// January plus one month is 28 or 29 February; only its month length is
						// read.
						calCurrentTime.add(Calendar.MONTH, nNextMonth);
						if(asnDates[0] <= calCurrentTime.getActualMaximum(Calendar.DAY_OF_MONTH))
							break;
						nExecMonth++;
					}

					// need to set the job for next month.
					calMonthlyNxtExecTime.set(Calendar.DATE, asnDates[0]);
					calMonthlyNxtExecTime.set(Calendar.HOUR_OF_DAY,nExecHr);
					calMonthlyNxtExecTime.set(Calendar.MINUTE,nExceMin);
					calMonthlyNxtExecTime.set(Calendar.SECOND, DEF_SECONDS);

					// to go to next month this date is set 
					// whenever the date of month falls in the next year then it is taken into account
					// by setting the month of year
					calMonthlyNxtExecTime.add(Calendar.MONTH,nExecMonth);
					dtMonthlyNextExeTime = calMonthlyNxtExecTime.getTime();
				}
			}
			else
			{
				m_objErrorInfo = new ErrorInfo(17479, 
											   "getMonthlyNextExecTime() : Invalid input data :lstDates =  " + lstDates);
				return null;
			}
			return dtMonthlyNextExeTime;
		}
		catch (ArrayIndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(17481, ex); 

		}
		catch (IndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(17482, ex); 

		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17483, ex);
		}
		return null;
	}
	
	/**
	 * To get the Month End Next execution time.
	 * @param dtExecutionTime
	 * @return Date
	 */
	private Date getMonthEndNextExecTime(Date dtExecutionTime)
	{
		// Runs on the last day of the month. If today is that day and the time is still ahead, the
		// run is today; otherwise it is the last day of the next month. On any other day it is
		// this month's last day, whatever the time.
		int nExecHr  			   = 0;
		int nExceMin   			   = 0;
		int nCurrentHr			   = 0;
		int nCurrentMin            = 0;
		int nCurrentDay			   = 0;
		int nMonthEndDay		   = 0;
		int nNextMonthLastDay      = 0;
		Date dtMonthEndNextExeTime = null;
		
		Calendar calExecutionTime  = null;
		Calendar calCurrentTime	   = null;
		Calendar calMonthEndNxtExecTime = null;
		
		try
		{
			if(dtExecutionTime==null)
			{
				m_objErrorInfo = new ErrorInfo(17484, 
									   "getMonthEndNextExecTime() : Invalid input data :dtExecutionTime =  " + dtExecutionTime);
				return null;
			}
			// Get the Execution Hour and minute.
			calExecutionTime = Calendar.getInstance();
			calExecutionTime.setTime(dtExecutionTime);
			nExecHr  		 = calExecutionTime.get(Calendar.HOUR_OF_DAY);
			nExceMin   		 = calExecutionTime.get(Calendar.MINUTE);
			
			// Get Current Hour and Minute.
			calCurrentTime = Calendar.getInstance();
			nCurrentHr	   = calCurrentTime.get(Calendar.HOUR_OF_DAY);
			nCurrentMin    = calCurrentTime.get(Calendar.MINUTE); 
			nCurrentDay	   = calCurrentTime.get(Calendar.DAY_OF_MONTH); 
			
			// Get the last date of the month to execute the job.
			nMonthEndDay = calCurrentTime.getActualMaximum(Calendar.DAY_OF_MONTH);

			calMonthEndNxtExecTime = Calendar.getInstance();
			
			if(nCurrentDay==nMonthEndDay)
			{
				if(nExecHr > nCurrentHr)
				{	
					calMonthEndNxtExecTime.set(Calendar.HOUR_OF_DAY,nExecHr);
					calMonthEndNxtExecTime.set(Calendar.MINUTE,nExceMin);
					calMonthEndNxtExecTime.set(Calendar.DAY_OF_MONTH,nMonthEndDay);
					calMonthEndNxtExecTime.set(Calendar.SECOND, DEF_SECONDS);
					dtMonthEndNextExeTime = calMonthEndNxtExecTime.getTime();
				}
				else if(nExecHr < nCurrentHr)
				{
					calMonthEndNxtExecTime.set(Calendar.HOUR_OF_DAY,nExecHr);
					calMonthEndNxtExecTime.set(Calendar.MINUTE,nExceMin);
					calMonthEndNxtExecTime.set(Calendar.SECOND, 0);
					calMonthEndNxtExecTime.add(Calendar.MONTH, 1);

					// set the end of next month
					nNextMonthLastDay = calMonthEndNxtExecTime.getActualMaximum(Calendar.DATE);
					// The month is added before its length is read, so the last day belongs to the
					// new month. On 30 April at a passed time, adding a month gives 30 May and the
					// actual maximum then moves it to 31 May. From 31 January the addition clamps
					// to February and the maximum gives 28 or 29 February.
					calMonthEndNxtExecTime.set(Calendar.DATE, nNextMonthLastDay);
					dtMonthEndNextExeTime = calMonthEndNxtExecTime.getTime();
				}
				else
				{
					if(nExceMin > nCurrentMin)
					{
						calMonthEndNxtExecTime.set(Calendar.HOUR_OF_DAY,nExecHr);
						calMonthEndNxtExecTime.set(Calendar.MINUTE,nExceMin);
						calMonthEndNxtExecTime.set(Calendar.SECOND, 0);
						calMonthEndNxtExecTime.set(Calendar.DAY_OF_MONTH, nMonthEndDay);
						dtMonthEndNextExeTime = calMonthEndNxtExecTime.getTime();
					}
					else if(nExceMin < nCurrentMin)
					{
						calMonthEndNxtExecTime.set(Calendar.HOUR_OF_DAY,nExecHr);
						calMonthEndNxtExecTime.set(Calendar.MINUTE,nExceMin);
						calMonthEndNxtExecTime.set(Calendar.SECOND, 0);
						calMonthEndNxtExecTime.add(Calendar.MONTH, 1);

						// set the end of next month
						nNextMonthLastDay = calMonthEndNxtExecTime.getActualMaximum(Calendar.DATE);
						calMonthEndNxtExecTime.set(Calendar.DATE, nNextMonthLastDay);
						dtMonthEndNextExeTime = calMonthEndNxtExecTime.getTime();
					}
					else
					{
						// Equal hour and minute count as passed, so this case also moves to the
						// end of the next month.
						calMonthEndNxtExecTime.set(Calendar.HOUR_OF_DAY,nExecHr);
						calMonthEndNxtExecTime.set(Calendar.MINUTE,nExceMin);
						calMonthEndNxtExecTime.set(Calendar.SECOND, 0);
						calMonthEndNxtExecTime.add(Calendar.MONTH, 1);

						// set the end of next month
						nNextMonthLastDay = calMonthEndNxtExecTime.getActualMaximum(Calendar.DATE);
						calMonthEndNxtExecTime.set(Calendar.DATE, nNextMonthLastDay);
						dtMonthEndNextExeTime = calMonthEndNxtExecTime.getTime();
					}
				}					
			}
			else
			{
				// On any day before the last, this month's last day always lies ahead, so the
				// current time does not matter.
				calMonthEndNxtExecTime.set(Calendar.HOUR_OF_DAY,nExecHr);
				calMonthEndNxtExecTime.set(Calendar.MINUTE,nExceMin);
				calMonthEndNxtExecTime.set(Calendar.SECOND, 0);
				calMonthEndNxtExecTime.set(Calendar.DAY_OF_MONTH, nMonthEndDay);
				dtMonthEndNextExeTime = calMonthEndNxtExecTime.getTime();
			}
			
			return dtMonthEndNextExeTime;
		}
		
		catch (ArrayIndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(17485, ex); 
		}
		catch (IndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(17486, ex); 
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17487, ex);
		}
		return null;
	}

	/**
	 * To get the Day Of Order Of Week Next execution time.
	 * @param lstenWeek
	 * @param lstWeekNumber
	 * @param dtExecutionTime
	 * @return Date
	 */
	private Date getDayOfOrderWeekNextExecTime(List<EnCntrJobScheduleDay> lstenWeek,
						   					   List<Short> lstWeekNumber,
						   					   Date dtExecutionTime)
	{
		// Computes the next date for every pairing of a week order with a weekday and returns the
		// earliest. For orders [1, 3] and [Monday] the candidates are the next first Monday and
		// the next third Monday, each searched from the current month onward.
		int nI = 0;
		int nExecWeek 			 = 0;
		int nExecWeekDay 		 = 0;
		short snWeekNum			 = 0;
		int aEnWeekDays[] 		 = null;
		short arrWeekNumber[]	 = null;
		Date dtNxtExedate		 = null;	
		List<Date> dtlstExeDate	 = new ArrayList<Date>();
		
		EnCntrJobScheduleDay enCntrJobSchDay = null;

		try
		{
			// The week-order list is checked first (error 17488 when null or empty), then the
			// weekday list (17489). Each day's index is then checked (18919), and each order must
			// be 1 to 4 (18920).
			if ((lstWeekNumber != null) && lstWeekNumber.size() > 0) 
			{
				if ((lstenWeek != null) && lstenWeek.size() > 0) 
				{
					for (int i=0;i<lstenWeek.size();i++)
					{
						enCntrJobSchDay=lstenWeek.get(i);
						if((enCntrJobSchDay.getIndex() < EnCntrJobScheduleDay.Monday.getIndex()) || 
								(enCntrJobSchDay.getIndex() > EnCntrJobScheduleDay.Sunday.getIndex()))
						{
							m_objErrorInfo = new ErrorInfo(18919, 
									"getDayOfOrderWeekNextExecTime() : Invalid Week Day in the given List of Week Days");
							return null;
						}
					}

					for (int i = 0; i < lstWeekNumber.size(); i++)
					{
						snWeekNum = lstWeekNumber.get(i);

						if ((snWeekNum <= 0) || (snWeekNum > 4))
						{
							m_objErrorInfo = new ErrorInfo(18920,
									"getDayOfOrderWeekNextExecTime() : Invalid Week Number in the given List of Week Numbers");
							return null;
						}
					}

					// Same conversion to Calendar.DAY_OF_WEEK values as in getWeeklyNextExecTime.
					aEnWeekDays = new int[lstenWeek.size()];
					for (nI = 0; nI < lstenWeek.size(); nI++) 
					{
						nExecWeekDay = (lstenWeek.get(nI)).getIndex();
						if (nExecWeekDay == 7)
							nExecWeekDay = 1;
						else
							nExecWeekDay = nExecWeekDay + 1;
						aEnWeekDays[nI] = nExecWeekDay;
					}
					Arrays.sort(aEnWeekDays);
					
					arrWeekNumber = new short[lstWeekNumber.size()];
					for (nI = 0; nI < lstWeekNumber.size(); nI++) 
						arrWeekNumber[nI] = lstWeekNumber.get(nI);

					// sort the week numbers on which the job has to be executed
					Arrays.sort(arrWeekNumber);

					// Builds one candidate per order and weekday, so 2 orders and 3 days give 6
					// calls to getNxtExeTime. A null from any call aborts with that call's error.
					for (int nOutLoop = 0; nOutLoop < lstWeekNumber.size(); nOutLoop++)
					{
						nExecWeek = arrWeekNumber[nOutLoop];
						for (int nInnLoop = 0; nInnLoop < lstenWeek.size(); nInnLoop++)
						{
							nExecWeekDay =aEnWeekDays[nInnLoop];
							dtNxtExedate = getNxtExeTime(nExecWeek, nExecWeekDay,dtExecutionTime);
							if(dtNxtExedate==null)
							{
								return null;
							}
							dtlstExeDate.add(dtNxtExedate);
						}
					}
					// sort the execution list to get the Top One candidate
					Collections.sort(dtlstExeDate);
					// After the ascending sort the first element is the earliest candidate. The
					// list cannot be empty because both input lists were checked to be non-empty.
					dtNxtExedate = dtlstExeDate.get(0);
					return dtNxtExedate;
				} 
				else 
				{
					m_objErrorInfo = new ErrorInfo(17489,
							   "getDayOfOrderWeekNextExecTime() : Invalid input data :lstenWeek =  " + lstenWeek);
					return null;
				}
			} 
			else 
			{
				m_objErrorInfo = new ErrorInfo(17488, 
						"getDayOfOrderWeekNextExecTime() : Invalid input data :lstWeekNumber =  " + lstWeekNumber);
				return null;
			}
		}
		catch (UnsupportedOperationException ex)
		{
			m_objErrorInfo = new ErrorInfo(19134, ex); 

		}
		catch (IllegalArgumentException ex)
		{
			m_objErrorInfo = new ErrorInfo(19135, ex); 

		}
		catch (NullPointerException ex)
		{
			m_objErrorInfo = new ErrorInfo(19136, ex); 

		}
		catch (ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(19137, ex); 

		}
		catch (IndexOutOfBoundsException ex)
		{
			m_objErrorInfo = new ErrorInfo(17491, ex); 
		}
		catch (Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17492, ex);
		}
		return null;
	}
	
	/**
	 * To get the Next execution time.
	 * @param nWeekNumber
	 * @param nWeekDay
	 * @return Date
	 */

	private Date getNxtExeTime(int nWeekNumber,int nWeekDay,Date dtExecutionTime)
	{
		int nMonth				   = 0;
		Calendar calCurrentMnt     = null;

		try
		{
			// Both values must be positive, or error 19138 is recorded and null returned. The
			// search starts from the current month, converted to 1 to 12.
			if(nWeekNumber>0 && nWeekDay>0)
			{
				/** calendar month is counted starting from 0
				 *  as jan is 0 and december is 11
				 */  
				calCurrentMnt = Calendar.getInstance();
				nMonth = calCurrentMnt.get(Calendar.MONTH);
				/*calendar month is counted starting from 0
				 * in getOccurenceOfDayInMonth we start from 1
				 */
				nMonth += 1;

				return getNxtExeTimeRec(nWeekNumber,nWeekDay,nMonth,dtExecutionTime);
			}
			else
			{
				m_objErrorInfo = new ErrorInfo(19138, 
										   "getNxtExeTime() : Invalid input data WeekNumber or WeekDay are Invalid( 0 or less:");
			}
		}
		catch (ArrayIndexOutOfBoundsException ex)
		{			
			m_objErrorInfo = new ErrorInfo(19139, ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19140, ex);
		}
		return null;
	}
		
	/**
	 * To get the Next execution time.
	 * @param nWeekNumber
	 * @param nWeekDay
	 * @param nMonth
	 * @return Date
	 */

	private Date getNxtExeTimeRec(int nWeekNumber,int nWeekDay,int nMonth,Date dtExecutionTime)
	{
		Calendar calCurrentTime = null;
		Date dtCurrDateTime     = null;
		List<Date> lstDays      = null;
		
		try
		{
			// Moves to the next month, recursively, until the nWeekNumber-th occurrence of the
			// weekday exists and is not before now. The recursion ends because an occurrence in a
			// later month lies after the current time.
			calCurrentTime = Calendar.getInstance();

			lstDays = getOccurenceOfDayInMonth(nWeekDay, nMonth,dtExecutionTime);
			if(lstDays==null)
			{
				// A null list means getOccurenceOfDayInMonth failed and has already recorded its
				// error.
				return null;
			}
			/** Check if the week number and week day pass can occur in the 
			 * mentioned month
			 */
			if(nWeekNumber>lstDays.size())
			{
				// nMonth may pass 12. getOccurenceOfDayInMonth relies on the lenient calendar to
				// carry such a month into the next year, so 13 means January of the following
				// year.
				nMonth++;
				return getNxtExeTimeRec(nWeekNumber, nWeekDay, nMonth,dtExecutionTime);
			}
			
			dtCurrDateTime = calCurrentTime.getTime();
			/**
			 * if nCurrDateTime is within the given day in the month then
			 * we have to return the date of occurrence of weekday for next month
			 * else we return the date of occurrence of weekday for the month
			 */
			if(dtCurrDateTime.compareTo(lstDays.get(nWeekNumber-1))>0)
			{
				// Example: for the second Tuesday, if now is after that Tuesday's run time this
				// month, the next month's second Tuesday is tried. A candidate equal to now is
				// kept.
				nMonth++;
				return getNxtExeTimeRec(nWeekNumber, nWeekDay, nMonth,dtExecutionTime);
			}
			else
			{
				return lstDays.get(nWeekNumber-1);
			}
		}
		
		catch (ArrayIndexOutOfBoundsException ex)
		{			
			m_objErrorInfo = new ErrorInfo(19141, ex);
		}
		catch (IndexOutOfBoundsException ex)
		{			
			m_objErrorInfo = new ErrorInfo(19142, ex);
		}
		catch(NullPointerException ex)
		{			
			m_objErrorInfo = new ErrorInfo(19144, ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19143, ex);
		}
		return null;
	}
	
	/** 
	 * To get all Occurrence of specified day of month for the passed month
	 * @param nWeekDay
	 * @param nExecMnt
	 * @return list containing Date
	 */
	private List<Date> getOccurenceOfDayInMonth(int nWeekDay, int nExecMnt,Date dtExecutionTime)
	{
		// Returns every date of month nExecMnt (1-based, current year) that falls on weekday
		// nWeekDay, in ascending order. Each entry gets the hour and minute of dtExecutionTime
		// with seconds cleared, and any month gives four or five entries.
		List<Date> lstDays = null;
		Calendar calDay=null;
		Calendar calMonth=null;
		Date dtExeDate = null;
		int month = 0;

		try
		{
			lstDays = new ArrayList<Date>();
			calDay = Calendar.getInstance();
			calMonth = Calendar.getInstance();
			// calDay only serves to turn nWeekDay into the DAY_OF_WEEK value compared in the loop.
			calDay.set(Calendar.DAY_OF_WEEK,nWeekDay);
			// Month and day are both set before the next get, so the calendar resolves to day 1 of
			// the target month. A month value of 12 or more rolls into the next year under the
			// default lenient calendar.
			calMonth.set(Calendar.MONTH,nExecMnt-1);
			calMonth.set(Calendar.DAY_OF_MONTH,1);
			// The month is read back after normalisation, so for 13 the loop compares against
			// January and stops once the day additions cross into February.
			month = calMonth.get(Calendar.MONTH);

			/* loop to till we get the last day of month.
			 * Switch prepare day of month
			 */
			while(month == calMonth.get(Calendar.MONTH))
			{
				if(calMonth.get(Calendar.DAY_OF_WEEK)  == calDay.get(Calendar.DAY_OF_WEEK))
				{
					// Date.getHours and getMinutes read the execution time in the default time
					// zone, the same zone the calendar uses.
					calMonth.set(Calendar.HOUR_OF_DAY, dtExecutionTime.getHours());
					calMonth.set(Calendar.MINUTE, dtExecutionTime.getMinutes());
					calMonth.set(Calendar.SECOND, DEF_SECONDS);
					dtExeDate = calMonth.getTime();
					lstDays.add(dtExeDate);
				}
				calMonth.add(Calendar.DAY_OF_MONTH, 1);
			}
			return lstDays;
		}
		catch (ArrayIndexOutOfBoundsException ex)
		{			
			m_objErrorInfo = new ErrorInfo(19146, ex);
		}
		catch (UnsupportedOperationException ex)
		{			
			m_objErrorInfo = new ErrorInfo(19147, ex);
		}
		catch (IllegalArgumentException ex)
		{			
			m_objErrorInfo = new ErrorInfo(19148, ex);
		}
		catch (NullPointerException ex)
		{			
			m_objErrorInfo = new ErrorInfo(19149, ex);
		}
		catch (ClassCastException ex)
		{
			m_objErrorInfo = new ErrorInfo(19150, ex);
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(19151, ex);
		}
		
		return null;
	}

	/**
	 * Returns ChangeDayType for next execution time.
	 * @param dtCurrentExecutionDate
	 * @param dtNextExecutionDate
	 * @return ChangeDayType
	 */
	private EnChangeDayType getChangeDayTypeForNextExecution(Date dtCurrentExecutionDate,
			Date dtNextExecutionDate) 
	{
		// Checks daylight time at both instants in the default time zone. The four tests below
		// cover every pair of flags, so Unknown is never the result.
		TimeZone tzTimeZone = TimeZone.getDefault();
		EnChangeDayType eChangeDayType = EnChangeDayType.Unknown;
		boolean bBeforeDate= tzTimeZone.inDaylightTime(dtCurrentExecutionDate);
		boolean IsNextExecutionDateInDST= tzTimeZone.
						inDaylightTime(dtNextExecutionDate);
		if ((bBeforeDate == false && IsNextExecutionDateInDST == false))
			eChangeDayType = EnChangeDayType.STD_TO_STD;
		else if (bBeforeDate && IsNextExecutionDateInDST)
			eChangeDayType = EnChangeDayType.DST_TO_DST;
		else if ((bBeforeDate == false && IsNextExecutionDateInDST))
			eChangeDayType = EnChangeDayType.STD_TO_DST;
		else if ((bBeforeDate && IsNextExecutionDateInDST == false))
			eChangeDayType = EnChangeDayType.DST_TO_STD;

		return eChangeDayType;
	}
	
	/**
	 * Returns the operation job type, depending upon the counter jot details.
	 * @param enCntrJobPeriodicType Periodic type.
	 * @param enCntrJobScheduleType Schedule type.
	 * @param enCntrJobType Counter job type.
	 * @return counter operation job type.
	 */
	public EnJobType getCounterOpeJobType(EnCntrJobPeriodicType enCntrJobPeriodicType,
			EnCntrJobScheduleType enCntrJobScheduleType, EnCntrJobType enCntrJobType) 
	{
		
		try
		{
			// Any null argument returns None without recording an error; only an exception sets
			// error 17560 and returns null.
			if(enCntrJobPeriodicType==null)
			{
				return EnJobType.None;
			}
			
			if(enCntrJobScheduleType==null)
			{
				return EnJobType.None;
			}
			
			if(enCntrJobType==null)
			{
				return EnJobType.None;
			}
			
			// Quick is tested before OneTime and Periodic: DCA or CSRC with Quick give their quick
			// types. OneTime ignores the job and schedule types, and Periodic picks the type named
			// after its schedule, so Periodic with Weekly gives Weekly.
			if(enCntrJobType==EnCntrJobType.DCA && enCntrJobPeriodicType==EnCntrJobPeriodicType.Quick)
			{
				return EnJobType.DCAQuick;
			}
			
			if(enCntrJobType==EnCntrJobType.CSRC && enCntrJobPeriodicType==EnCntrJobPeriodicType.Quick)
			{
				return EnJobType.CSRCQuick;
			}
			
			if(enCntrJobPeriodicType==EnCntrJobPeriodicType.OneTime)
			{
				return EnJobType.OneTime;
			}
			
			
			if(enCntrJobPeriodicType==EnCntrJobPeriodicType.Periodic 
					&& enCntrJobScheduleType==EnCntrJobScheduleType.Daily)
			{
				return EnJobType.Daily;
			}
			
			if(enCntrJobPeriodicType==EnCntrJobPeriodicType.Periodic 
					&& enCntrJobScheduleType==EnCntrJobScheduleType.Weekly)
			{
				return EnJobType.Weekly;
			}
			
			if(enCntrJobPeriodicType==EnCntrJobPeriodicType.Periodic 
					&& enCntrJobScheduleType==EnCntrJobScheduleType.Monthly)
			{
				return EnJobType.Monthly;
			}
			if(enCntrJobPeriodicType==EnCntrJobPeriodicType.Periodic 
					&& enCntrJobScheduleType==EnCntrJobScheduleType.EndOfMonth)
			{
				return EnJobType.EndOfMonth;
			}
			if(enCntrJobPeriodicType==EnCntrJobPeriodicType.Periodic 
					&& enCntrJobScheduleType==EnCntrJobScheduleType.DayOfOrderWeek)
			{
				return EnJobType.DayOfOrderWeek;
			}
		}
		catch(Exception ex)
		{
			m_objErrorInfo = new ErrorInfo(17560, ex);
			return null;
		}
		
		// Reached for combinations not matched above, such as Quick with a job type other than DCA
		// or CSRC.
		return EnJobType.None;
		
	}
}
