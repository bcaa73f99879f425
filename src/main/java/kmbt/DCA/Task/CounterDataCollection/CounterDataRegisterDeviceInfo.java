/*
 * Pairs one device's DeviceInformation with its SupportCounterHistory so that counter registration
 * can track both as a single list entry; the constructor fills both with fresh objects, so the
 * getters return non-null values unless a setter is given null.
 */
package kmbt.DCA.Task.CounterDataCollection;

import kmbt.DCA.File.ManagedDeviceSetting.SupportCounterHistory;
import kmbt.DCA.File.OperationHistory.DeviceInformation;

public class CounterDataRegisterDeviceInfo 
{
		private DeviceInformation m_objDevInfo;
		private SupportCounterHistory m_objSuppCnterHist;
		/**
		 * Get Device Information
		 * @return The object of DeviceInformation
		 */
		public DeviceInformation getDeviceInformation()
		{
			return m_objDevInfo;
		}	

	
		/**
		 * Set Device Information
		 * @param objDevInfo the object of DeviceInformation
		 */
		public void setDeviceInformation(DeviceInformation objDevInfo)
		{
			this.m_objDevInfo = objDevInfo;
		}
	
		/**
		 * Get Support Counter History
		 * @return The object of SupportCounterHistory
		 */
		public SupportCounterHistory getSupportCounterHistory()
		{
			return m_objSuppCnterHist;
		}
		
		/**
		 * Set Support Counter History
		 * @param objSuppCnterHist the object of SupportCounterHistory
		 */
		public void setSupportCounterHistory(SupportCounterHistory objSuppCnterHist)
		{
			this.m_objSuppCnterHist = objSuppCnterHist;
		}
	
		/**
		 * Constructor
		 */
		public CounterDataRegisterDeviceInfo()
		{
			// Both parts exist from construction, so callers can fill them in place instead of
			// calling the setters.
			m_objDevInfo=new DeviceInformation();
			m_objSuppCnterHist=new SupportCounterHistory();
		}
}
