/*
 * Keeps a list of counter jobs in one XML file and offers operations to add, edit, pause, restart,
 * cancel, update status, count and delete them. Every operation that changes data runs the same
 * cycle while holding one static lock. First readFileData unmarshals the whole file into a fresh
 * CounterJobSetup. The method then changes the in-memory job list, and writeFileData marshals the
 * whole object back over the file. Both reading and writing are validated against the
 * CounterJob.xsd schema. Failures are never thrown to the caller: each method returns false, null
 * or -1 and stores an ErrorInfo with its own code, which getErrorInfo exposes.
 */
package kmbt.DCA.File.CounterJobSetting;

import jakarta.xml.bind.JAXBContext;
import jakarta.xml.bind.JAXBException;
import jakarta.xml.bind.MarshalException;
import jakarta.xml.bind.Marshaller;
import jakarta.xml.bind.PropertyException;
import jakarta.xml.bind.UnmarshalException;
import jakarta.xml.bind.Unmarshaller;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.Utility.ScheduleHelper;

import org.xml.sax.SAXException;

/**
 * An instance holds only the file path and the last error. The job data lives only in the file
 * between calls, so several instances for the same path always see the same jobs.
 */
public class CounterJobXmlSetting{
	/**
	 * <p>Synchronize counter job setting file access.</p>
	 */
	private static final Object m_Lock = new Object();
	/**
	 * Set once in the constructor and reopened on every call. Nothing read from the file is cached
	 * in the instance.
	 */
	private String m_sCounterJobSettingFilePath;
	/**
	 * Replaced on every recorded failure and never reset on success, so it may still hold an old
	 * error after a later call succeeds. Read it only right after a failing return.
	 */
	private ErrorInfo m_objErrorInfo;
	
	/**
	 * <p>Create a counter job setting accessor for the given file.</p>
	 * @param sFilePath - Counter Job file path
	 *
	 */
	public CounterJobXmlSetting(String sFilePath)
	{
		m_sCounterJobSettingFilePath = sFilePath;
	}
	
	/**
	 * <p>Get errorinfo object</p>
	 *@return errorInfo - last error info 
	 */
	public ErrorInfo getErrorInfo()
	{
		// Null until some method on this instance has recorded a failure.
		return m_objErrorInfo;
	}
	
	/**
	 * <p>Get counter job list.</p>
	 * @return List - List containing counter job list
	 *
	 */
	public List< CounterJobSetupInfo > getJobList()
	{
		CounterJobSetup objCntrJobSetup = null;
		List< CounterJobSetupInfo > lstCounterJobSetupInfo = null;
		List< CounterJobSetupInfo > lstJobList = null;
		
		try
		{
			// The returned list comes from a setup object created for this call alone. A caller
			// can change it freely without touching the file; changes are saved only through the
			// other methods.
			synchronized( m_Lock )
			{
				objCntrJobSetup = new CounterJobSetup();
				
				if( !readFileData( objCntrJobSetup ) )
				{
					// readFileData has already recorded the error, so nothing is set here.
					return null;
				}
				
				// When both the job list and the file info are null, there is no stored data, for
				// example because the file is absent (readFileData accepts a missing file). An
				// empty list is returned instead of null, so a caller can tell "no jobs" from a
				// read failure.
				if( ( objCntrJobSetup.getCounterJobSetupInfo() == null ) && ( objCntrJobSetup.getFileInfo() == null ) )
				{
					lstCounterJobSetupInfo = new ArrayList< CounterJobSetupInfo >();
					return lstCounterJobSetupInfo;
				}
				
				lstCounterJobSetupInfo = objCntrJobSetup.getCounterJobSetupInfo();
				
				lstJobList = lstCounterJobSetupInfo;
			}
			
		}
		catch ( Exception ex )
		{				
			m_objErrorInfo = new ErrorInfo( 15134, ex );
			return null;
		}
		
		return lstJobList;
	}
	
	/**
	 * <p>Add job information.</p>
	 *
	 * @param sJobID - Job ID 
	 * @param enJobType - Type of job
	 * @param enCntrJobPeriodicType - Type of periodic
	 * @param enCntrJobDevType - Type of device
	 * @param sDeviceID - Device ID
	 * @param enJobScheduleType - Type of schedule
	 * @param lstDate - List containing dates
	 * @param lstWeek - List containing weeks
	 * @param dtTime - Time 
	 * @param dtReservDate - Reserved date
	 * @param bOverWrite - Is overwrite
	 *
	 * @return boolean - true or false based on the status
	 */
	public boolean addJob( String sJobID ,
							EnCntrJobType enJobType ,
							EnCntrJobPeriodicType enCntrJobPeriodicType ,
							EnCntrJobDevType enCntrJobDevType ,
							String sDeviceID ,
							EnCntrJobScheduleType enJobScheduleType ,
							List< Short > lstDate ,
							List< EnCntrJobScheduleDay > lstWeek ,
							Date dtTime ,
							Date dtReservDate ,
							boolean bOverWrite
							)

	{
		CounterJobSetup objCntrJobSetup = null;
		File file = null;
		List< CounterJobSetupInfo > lstCounterJobSetupInfo = null;
		CounterJobSetupInfo objNewCounterJobData = null;
		boolean bJobExist = false;
		int nIndex = 0;
		
		try
		{
			// All argument checks run before the lock is taken, so a rejected call neither reads
			// nor writes the file.
			if( ( sJobID == null ) || ( sJobID.isEmpty() ) )
			{
				m_objErrorInfo = new ErrorInfo( 15127, "addJob: JobID Argument Error" );
				return false;
			}
			
			if( enJobType == null )
			{
				m_objErrorInfo = new ErrorInfo( 16375, "addJob: enJobType Argument Error" );
				return false;
			}
			
			if( enCntrJobPeriodicType == null )
			{
				m_objErrorInfo = new ErrorInfo( 16376, "addJob: enCntrJobPeriodicType Argument Error" );
				return false;
			}
			
			if( enCntrJobDevType == null )
			{
				m_objErrorInfo = new ErrorInfo( 16377, "addJob: enCntrJobDevType Argument Error" );
				return false;
			}
			
			// A device ID is required only when the job targets a single device (Dev). For other
			// device types it may be null or empty and is stored as given.
			if( ( enCntrJobDevType == EnCntrJobDevType.Dev ) && ( ( sDeviceID == null ) || ( sDeviceID.isEmpty() ) ) )
			{
				m_objErrorInfo = new ErrorInfo( 15128, "addJob: DeviceID Argument Error" );
				return false;
			}
			
			if( enJobScheduleType == null )
			{
				m_objErrorInfo = new ErrorInfo( 16378, "addJob: enJobScheduleType Argument Error" );
				return false;
			}
			
			// Both lists may be null. At most 31 dates and, below, at most 7 week days are
			// accepted; the values themselves are not range-checked here.
			if( ( lstDate != null ) && ( lstDate.size() > 31 ) )
			{
				m_objErrorInfo = new ErrorInfo( 15129, "addJob: Date Argument Error" );
				return false;
			}
			
			if( ( lstWeek != null ) && ( lstWeek.size() > 7 ) )
			{
				m_objErrorInfo = new ErrorInfo( 16379, "addJob: enJobScheduleType Argument Error" );
				return false;
			}
			
			if( dtTime == null )
			{
				m_objErrorInfo = new ErrorInfo( 15130, "addJob: Time Argument Error" );
				return false;
			}
			
			/* Periodic and one time jobs need a reserved date */
			if( ( ( enCntrJobPeriodicType == EnCntrJobPeriodicType.Periodic ) || ( enCntrJobPeriodicType == EnCntrJobPeriodicType.OneTime ) ))
			{
				// Other periodic types, such as Quick, may pass a null reserved date, which is
				// then stored as null.
				if( dtReservDate==null ){
					m_objErrorInfo = new ErrorInfo( 19025, "addJob: ReserveDate Argument Error" );
					return false;
				}
			}
			
			

			// Reading, changing and writing happen in one hold of the lock. A concurrent cancel or
			// edit therefore cannot write back a stale copy over this change.
			synchronized( m_Lock )
			{
				objCntrJobSetup = new CounterJobSetup();
				
				if( !readFileData( objCntrJobSetup ) )
				{
					return false;
				}
				
				// With no stored data, the parent directories are created and an empty setup is
				// written first, so the file exists on disk. The job list is then taken from that
				// fresh object instead of the one that was read.
				if( ( objCntrJobSetup.getCounterJobSetupInfo() == null ) && ( objCntrJobSetup.getFileInfo() == null ) )
				{
					file = new File( m_sCounterJobSettingFilePath );
					file.getParentFile().mkdirs();
					
					objCntrJobSetup = new CounterJobSetup();
					
					if( !writeFileData( objCntrJobSetup ) )
					{
						return false;
					}
				}
				
				lstCounterJobSetupInfo = objCntrJobSetup.getCounterJobSetupInfo();
				
				// If the object carries no list, the job cannot be placed anywhere. The method
				// stops without writing the new entry.
				if( lstCounterJobSetupInfo == null )
				{
					m_objErrorInfo = new ErrorInfo( 15131, "Counter Job Setup List is Null" );
					return false;
				}
				
				// The scan runs from the end of the list. Without overwrite it visits every entry
				// just to learn whether the ID exists, ignoring case. With overwrite it stops at
				// the last matching entry, removes it and remembers its index; earlier duplicates
				// stay.
				for( int nI = lstCounterJobSetupInfo.size() - 1; nI >= 0; nI-- )
				{
					CounterJobSetupInfo objCounterJobSetupInfo = lstCounterJobSetupInfo.get( nI );
				
					if( objCounterJobSetupInfo.getJobID().equalsIgnoreCase( sJobID ) )
					{
						bJobExist = true;
						if( bOverWrite )
						{
							nIndex = nI;
							lstCounterJobSetupInfo.remove( nI );
							break;
						}
					}
				}
				
				// An existing ID without overwrite counts as success and leaves the file
				// unchanged, so repeating the same add returns true with no effect.
				if( !bOverWrite && bJobExist )
				{
					return true;
				}
				
				// A new object is built even when overwriting. The replaced entry's status, result
				// and done date are not carried over, and the job restarts in Standby.
				objNewCounterJobData = new CounterJobSetupInfo();
				
				objNewCounterJobData.setJobID( sJobID );
				objNewCounterJobData.setJobType( enJobType );
				objNewCounterJobData.setPeriodicType( enCntrJobPeriodicType );
				objNewCounterJobData.setDeviceType( enCntrJobDevType );
				objNewCounterJobData.setDeviceID( sDeviceID );
				objNewCounterJobData.setJobSchedule( enJobScheduleType );
				objNewCounterJobData.setDate( lstDate );
				objNewCounterJobData.setWeek( lstWeek );
				objNewCounterJobData.setTime( dtTime );
				objNewCounterJobData.setStatus( EnCntrJobStatus.Standby );	
				objNewCounterJobData.setReservedDate(dtReservDate);					
				
				/* Overwritten job keeps its former position */
				if(  bOverWrite && bJobExist )
				{
					// Example: for [A, B, C], overwriting B removed index 1 and gave [A, C];
					// inserting at 1 restores [A, B', C].
					lstCounterJobSetupInfo.add( nIndex , objNewCounterJobData );
				}
				else
				{
					// New IDs are appended at the end. So is an overwrite whose ID was not found,
					// because bJobExist stayed false.
					lstCounterJobSetupInfo.add( objNewCounterJobData );
				}
				
				objCntrJobSetup.setCounterJobSetupInfo( lstCounterJobSetupInfo );
			
				
				// The whole document is marshalled again, not just the new entry, so every stored
				// job passes the schema check once more.
				if( !writeFileData( objCntrJobSetup ) )
				{
					return false;
				}
				
			}
				
			return true;
		}
		catch ( IndexOutOfBoundsException ex )
		{			
			// Each exception type gets its own code. Whatever the type, control falls through to
			// the final return false.
			m_objErrorInfo = new ErrorInfo( 11525, ex );
		}
		catch( ClassCastException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11526, ex );
		}
		catch( UnsupportedOperationException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11527, ex );
		}
		catch( NullPointerException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 15132, ex );
		}
		catch( IllegalArgumentException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11528, ex );
		}		
		catch ( Exception ex )
		{			
			m_objErrorInfo = new ErrorInfo( 15133, ex );
		}
		
		return false;
	}
	
	/**
	 * <p>Add Quick job information.</p>
	 *
	 * @param sJobID - Job ID 
	 * @param enJobType - Type of job
	 * @param enCntrJobPeriodicType - Type of periodic
	 * @param enCntrJobDevType - Type of device
	 *
	 * @return boolean - true or false based on the status
	 */
	public boolean addQuickJob( String sJobID ,
			                    EnCntrJobType enJobType ,
			                    EnCntrJobPeriodicType enCntrJobPeriodicType ,
			                    EnCntrJobDevType enCntrJobDevType ){
		
		CounterJobSetup objCntrJobSetup = null;
		File file = null;
		List< CounterJobSetupInfo > lstCounterJobSetupInfo = null;
		CounterJobSetupInfo objNewCounterJobData = null;
		
		try
		{
			// Only the ID and the three type values are required here. No device ID, schedule,
			// dates, time or reserved date is taken or checked.
			if( ( sJobID == null ) || ( sJobID.isEmpty() ) )
			{
				m_objErrorInfo = new ErrorInfo( 18809, "addJob: JobID Argument Error" );
				return false;
			}
			
			if( enJobType == null )
			{
				m_objErrorInfo = new ErrorInfo( 18810, "addJob: enJobType Argument Error" );
				return false;
			}
			
			if( enCntrJobPeriodicType == null )
			{
				m_objErrorInfo = new ErrorInfo( 18811, "addJob: enCntrJobPeriodicType Argument Error" );
				return false;
			}
			
			if( enCntrJobDevType == null )
			{
				m_objErrorInfo = new ErrorInfo( 18812, "addJob: enCntrJobDevType Argument Error" );
				return false;
			}

			synchronized( m_Lock )
			{
				objCntrJobSetup = new CounterJobSetup();
				
				if( !readFileData( objCntrJobSetup ) )
				{
					return false;
				}
				
				// As in addJob, missing data leads to the parent directories being created and an
				// empty file being written before the job is appended.
				if( ( objCntrJobSetup.getCounterJobSetupInfo() == null ) && ( objCntrJobSetup.getFileInfo() == null ) )
				{
					file = new File( m_sCounterJobSettingFilePath );
					file.getParentFile().mkdirs();
					
					objCntrJobSetup = new CounterJobSetup();
					
					if( !writeFileData( objCntrJobSetup ) )
					{
						return false;
					}
				}
				
				lstCounterJobSetupInfo = objCntrJobSetup.getCounterJobSetupInfo();
				
				if( lstCounterJobSetupInfo == null )
				{
					m_objErrorInfo = new ErrorInfo( 18813, "Counter Job Setup List is Null" );
					return false;
				}
				
				// No search for an existing entry with this ID is made, so a repeated ID adds a
				// second entry. The reverse scans in the other methods reach the newer entry
				// first.
				objNewCounterJobData = new CounterJobSetupInfo();
				
				objNewCounterJobData.setJobID( sJobID );
				objNewCounterJobData.setJobType( enJobType );
				objNewCounterJobData.setPeriodicType( enCntrJobPeriodicType );
				objNewCounterJobData.setDeviceType( enCntrJobDevType );
				
				// Only ID, types and the Standby status are set. The schedule fields are left as
				// the new CounterJobSetupInfo holds them.
				objNewCounterJobData.setStatus( EnCntrJobStatus.Standby );
				
				// Quick entries are always appended at the end of the list.
				lstCounterJobSetupInfo.add( objNewCounterJobData );
				
				objCntrJobSetup.setCounterJobSetupInfo( lstCounterJobSetupInfo );
				if( !writeFileData( objCntrJobSetup ) )
				{
					return false;
				}
			}	
			return true;
		}
		catch( SecurityException ex )
		{
			m_objErrorInfo = new ErrorInfo( 18814, ex );
		}
		catch( ClassCastException ex )
		{
			m_objErrorInfo = new ErrorInfo( 18815, ex );
		}
		catch( UnsupportedOperationException ex )
		{
			m_objErrorInfo = new ErrorInfo( 18816, ex );
		}
		catch( NullPointerException ex )
		{
			m_objErrorInfo = new ErrorInfo( 18817, ex );
		}
		catch( IllegalArgumentException ex )
		{
			m_objErrorInfo = new ErrorInfo( 18818, ex );
		}
		catch( Exception ex )
		{
			m_objErrorInfo = new ErrorInfo( 18819, ex );
		}
		
		return false;		
	}
	
	/**
	 * <p>Cancel job information.</p>
	 *
	 * @param sJobID - Job ID 
	 * @param bDCAReq - Request type
	 *
	 * @return boolean - true or false based on the status
	 */
	public boolean cancelJob( String sJobID , boolean bDCAReq )
	{
		CounterJobSetup objCntrJobSetup = null;
		List< CounterJobSetupInfo > lstCounterJobSetupInfo = null;			
		boolean bJobExist = false;
		
		try
		{
			// Only the ID is checked. Whether the job is paused matters only once the entry is
			// found.
			if( ( sJobID == null ) || ( sJobID.isEmpty() ) )
			{
				m_objErrorInfo = new ErrorInfo( 15124, "cancelJob: JobId Argument Error" );
				return false;
			}
			
			synchronized( m_Lock )
			{
				objCntrJobSetup = new CounterJobSetup();
				
				if( !readFileData( objCntrJobSetup ) )
				{
					return false;
				}
				
				// Unlike in addJob, missing data is an error here, because there is nothing to
				// cancel.
				if( ( objCntrJobSetup.getCounterJobSetupInfo() == null ) && ( objCntrJobSetup.getFileInfo() == null ) )
				{
					m_objErrorInfo = new ErrorInfo( 11521, "File Not Exists" );
					return false;
				}
				
				lstCounterJobSetupInfo = objCntrJobSetup.getCounterJobSetupInfo();
				
				if( lstCounterJobSetupInfo == null )
				{
					m_objErrorInfo = new ErrorInfo( 15125, "Counter Job Setup List is Null" );
					return false;
				}

				// Only the last entry whose ID matches, ignoring case, is removed. The reverse
				// scan breaks after one hit, so earlier duplicates stay in the list.
				for( int nI = lstCounterJobSetupInfo.size() - 1; nI >= 0; nI-- )
				{
					CounterJobSetupInfo objCounterJobSetupInfo = lstCounterJobSetupInfo.get( nI );
				
					if( objCounterJobSetupInfo.getJobID().equalsIgnoreCase( sJobID ) )
					{
						/* Paused jobs are not cancelled on a DCA request */
						if(bDCAReq)
						{
							if(objCounterJobSetupInfo.getStatus()==EnCntrJobStatus.Pause)
							{
								// Returns true without writing, so the caller sees success while
								// the paused job stays in the file.
								return true;
							}
						}
						
						// This line is reached for a non-DCA request, or for a job that is not
						// paused. Either way the entry is removed.
						bJobExist = true;
						
						lstCounterJobSetupInfo.remove( nI );
						break;
					}
				}
				
				// An unknown ID is not an error: cancelling the same ID twice returns true both
				// times, and the second call does not write.
				if( !bJobExist )
				{
					return true;
				}
				
				objCntrJobSetup.setCounterJobSetupInfo( lstCounterJobSetupInfo );
				
				if( !writeFileData( objCntrJobSetup ) )
				{
					return false;
				}
				
				return true;
			}
			
		}
		catch ( IndexOutOfBoundsException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11523, ex );
		}
		catch ( Exception ex )
		{			
			m_objErrorInfo = new ErrorInfo( 15126, ex );
		}
				
		return false;
	}
	
	/**
	 * <p>Pause the specified job.</p>
	 *
	 * @param sJobID - Job ID 
	 *
	 * @return boolean - true or false based on the status
	 */
	public boolean pauseJob( String sJobID )
	{
		List< CounterJobSetupInfo > lstCounterJobSetupInfo = null;			
		CounterJobSetup objCntrJobSetup = null;
		boolean bJobExist = false;
		
		try
		{
			if( ( sJobID == null ) || ( sJobID.isEmpty() ) )
			{
				m_objErrorInfo = new ErrorInfo( 15121, "pauseJob: JobId Argument Error" );
				return false;
			}
			
			synchronized( m_Lock )
			{
				objCntrJobSetup = new CounterJobSetup();
				
				if( !readFileData( objCntrJobSetup ) )
				{
					return false;
				}
				
				// A missing file or empty document fails here, because a job that was never stored
				// cannot be paused.
				if( ( objCntrJobSetup.getCounterJobSetupInfo() == null ) && ( objCntrJobSetup.getFileInfo() == null ) )
				{
					m_objErrorInfo = new ErrorInfo( 11517, "File Not Exists" );
					return false;
				}
				
				lstCounterJobSetupInfo = objCntrJobSetup.getCounterJobSetupInfo();
				
				if( lstCounterJobSetupInfo == null )
				{
					m_objErrorInfo = new ErrorInfo( 15122, "Counter Job Setup List is Null" );
					return false;
				}
				
				for( int nI = lstCounterJobSetupInfo.size() - 1; nI >= 0; nI-- )
				{
					CounterJobSetupInfo objCounterJobSetupInfo = lstCounterJobSetupInfo.get( nI );
				
					// Only the status of the last entry with this ID changes. Schedule and
					// reserved date are kept, so restartJob can resume the job as it was.
					if( objCounterJobSetupInfo.getJobID().equalsIgnoreCase( sJobID ) )
					{
						bJobExist = true;
						objCounterJobSetupInfo.setStatus( EnCntrJobStatus.Pause );
						break;
					}
				}
				
				// Unlike cancelJob, an unknown ID is a failure and records an error.
				if( !bJobExist )
				{
					m_objErrorInfo = new ErrorInfo( 11518, "Specified Job not exists" );
					return false;
				}
				
				objCntrJobSetup.setCounterJobSetupInfo( lstCounterJobSetupInfo );
				
				if( !writeFileData( objCntrJobSetup ) )
				{
					return false;
				}
				
				return true;
			}
			
		}
		catch ( IndexOutOfBoundsException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11520, ex );
		}
		catch ( Exception ex )
		{			
			m_objErrorInfo = new ErrorInfo( 15123, ex );
		}
				
		return false;		
	}
	
	/**
	 * <p>Edit job information.</p>
	 *
	 * @param sJobID - Job ID 
	 * @param enJobType - Type of job
	 * @param enCntrJobPeriodicType - Type of periodic
	 * @param enCntrJobDevType - Type of device
	 * @param sDeviceID - Device ID
	 * @param enJobScheduleType - Type of schedule
	 * @param lstDate - List containing dates
	 * @param lstWeek - List containing weeks
	 * @param dtTime - Time 
	 * @param dtResvDate - Reserved date
	 *
	 * @return boolean - true or false based on the status
	 */
	public boolean editJob( String sJobID ,
			                EnCntrJobType enJobType ,
			                EnCntrJobPeriodicType enCntrJobPeriodicType ,
			                EnCntrJobDevType enCntrJobDevType ,
			                String sDeviceID ,
			                EnCntrJobScheduleType enJobScheduleType ,
			                List< Short > lstDate ,
			                List< EnCntrJobScheduleDay > lstWeek ,
			                Date dtTime ,
			                Date dtResvDate
			            )
	{
		CounterJobSetup objCntrJobSetup = null;
		List< CounterJobSetupInfo > lstCounterJobSetupInfo = null;			
		boolean bJobExist = false;
		
		try
		{
			// The same argument rules as in addJob apply, including the limits of 31 dates and 7
			// week days and the reserved date needed for Periodic and OneTime. Only the error
			// codes differ.
			if( ( sJobID == null ) || ( sJobID.isEmpty() ) )
			{
				m_objErrorInfo = new ErrorInfo( 15114, "editJob: JobID Argument Error" );
				return false;
			}
			
			if( enJobType == null )
			{
				m_objErrorInfo = new ErrorInfo( 16380, "editJob: enJobType Argument Error" );
				return false;
			}
			
			if( enCntrJobPeriodicType == null )
			{
				m_objErrorInfo = new ErrorInfo( 16381, "editJob: enCntrJobPeriodicType Argument Error" );
				return false;
			}
			
			if( enCntrJobDevType == null )
			{
				m_objErrorInfo = new ErrorInfo( 16382, "editJob: enCntrJobDevType Argument Error" );
				return false;
			}
			
			if( ( enCntrJobDevType == EnCntrJobDevType.Dev ) && ( (sDeviceID == null) || sDeviceID.isEmpty() ) )
			{
				m_objErrorInfo = new ErrorInfo( 15115, "editJob: DeviceID Argument Error" );
				return false;
			}
			
			if( enJobScheduleType == null )
			{
				m_objErrorInfo = new ErrorInfo( 16383, "editJob: enJobScheduleType Argument Error" );
				return false;
			}
			
			if( ( lstDate != null ) && ( lstDate.size() > 31 ) )
			{
				m_objErrorInfo = new ErrorInfo( 15116, "editJob: Date Argument Error" );
				return false;
			}
			
			if( ( lstWeek != null ) && ( lstWeek.size() > 7 ) )
			{
				m_objErrorInfo = new ErrorInfo( 16384, "editJob: enWeek Argument Error" );
				return false;
			}
			
			if( dtTime == null )
			{
				m_objErrorInfo = new ErrorInfo( 15117, "editJob: Time Error" );
				return false;
			}

			/* Periodic and one time jobs need a reserved date */
			if( ( ( enCntrJobPeriodicType == EnCntrJobPeriodicType.Periodic ) || ( enCntrJobPeriodicType == EnCntrJobPeriodicType.OneTime ) )
					  && ( dtResvDate == null ) )
			{
				m_objErrorInfo = new ErrorInfo( 19036, "editJob: ReserveDate Argument Error" );
				return false;
			}
			
			synchronized( m_Lock )
			{
				objCntrJobSetup = new CounterJobSetup();
				
				if( !readFileData( objCntrJobSetup ) )
				{
					return false;
				}
				
				// Editing needs an existing document. Unlike addJob, this method never creates the
				// file.
				if( ( objCntrJobSetup.getCounterJobSetupInfo() == null ) && ( objCntrJobSetup.getFileInfo() == null ) )
				{
					m_objErrorInfo = new ErrorInfo( 11516, "File Not Exists" );
					return false;
				}
				
				lstCounterJobSetupInfo = objCntrJobSetup.getCounterJobSetupInfo();
				
				if( lstCounterJobSetupInfo == null )
				{
					m_objErrorInfo = new ErrorInfo( 15118, "Counter Job Setup List is Null" );
					return false;
				}
				
				// Every schedule field of the last matching entry is replaced, including device ID
				// and reserved date. Status, result and done date keep their stored values, so a
				// paused job stays paused after an edit.
				for( int nI = lstCounterJobSetupInfo.size() - 1; nI >= 0; nI-- )
				{
					CounterJobSetupInfo objCounterJobSetupInfo = lstCounterJobSetupInfo.get( nI );
				
					if( objCounterJobSetupInfo.getJobID().equalsIgnoreCase( sJobID ) )
					{
						bJobExist = true;
						
						objCounterJobSetupInfo.setJobType( enJobType );
						objCounterJobSetupInfo.setPeriodicType( enCntrJobPeriodicType );
						objCounterJobSetupInfo.setDeviceType( enCntrJobDevType );
						objCounterJobSetupInfo.setDeviceID( sDeviceID );
						objCounterJobSetupInfo.setJobSchedule( enJobScheduleType );
						objCounterJobSetupInfo.setDate( lstDate );
						objCounterJobSetupInfo.setWeek( lstWeek );
						objCounterJobSetupInfo.setTime( dtTime );
						objCounterJobSetupInfo.setReservedDate( dtResvDate );
						
						break;
					}
				}
				
				// An unknown ID fails with an error instead of adding the job; use addJob to
				// create one.
				if( !bJobExist )
				{
					m_objErrorInfo = new ErrorInfo( 11519, "Specified Job not exists" );
					return false;
				}
				
				objCntrJobSetup.setCounterJobSetupInfo( lstCounterJobSetupInfo );
				
				if( !writeFileData( objCntrJobSetup ) )
				{
					return false;
				}
				
				return true;
			}
			
		}
		catch ( IndexOutOfBoundsException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11514, ex );
		}
		catch ( Exception ex )
		{			
			m_objErrorInfo = new ErrorInfo( 15120, ex );
		}
				
		return false;
	}
	
	/**
	 * <p>Restarts job information.</p>
	 *
	 * @param sJobID - Job ID 
	 *
	 * @return boolean - true or false based on the status
	 */
	public boolean restartJob( String sJobID )
	{
		List< CounterJobSetupInfo > lstCounterJobSetupInfo = null;			
		CounterJobSetup objCntrJobSetup = null;	
		boolean bJobExist = false;
		
		try
		{
			// Only the ID is checked. The current status does not matter, because any status is
			// replaced.
			if( ( sJobID == null ) || ( sJobID.isEmpty() ) )
			{
				m_objErrorInfo = new ErrorInfo( 15111, "Argument Error" );
				return false;
			}
			
			
			synchronized( m_Lock )
			{
				objCntrJobSetup = new CounterJobSetup();
				
				if( !readFileData( objCntrJobSetup ) )
				{
					return false;
				}
				
				if( ( objCntrJobSetup.getCounterJobSetupInfo() == null ) && ( objCntrJobSetup.getFileInfo() == null ) )
				{
					m_objErrorInfo = new ErrorInfo( 11515, "File Not Exists" );
					return false;
				}
				
				lstCounterJobSetupInfo = objCntrJobSetup.getCounterJobSetupInfo();
				
				if( lstCounterJobSetupInfo == null )
				{
					m_objErrorInfo = new ErrorInfo( 15112, "Counter Job Setup List is Null" );
					return false;
				}
				
				for( int nI = lstCounterJobSetupInfo.size() - 1; nI >= 0; nI-- )
				{
					CounterJobSetupInfo objCounterJobSetupInfo = lstCounterJobSetupInfo.get( nI );
				
					// The status is set unconditionally to Standby, the same start status addJob
					// gives new jobs. This brings a job back from Pause or from any status that a
					// run has written.
					if( objCounterJobSetupInfo.getJobID().equalsIgnoreCase( sJobID ) )
					{
						bJobExist = true;
						objCounterJobSetupInfo.setStatus( EnCntrJobStatus.Standby );
						break;
					}
				}
				
				// As in pauseJob, an unknown ID is a failure with an error recorded.
				if( !bJobExist )
				{
					m_objErrorInfo = new ErrorInfo( 15119, "Specified Job not exists" );
					return false;
				}
				
				objCntrJobSetup.setCounterJobSetupInfo( lstCounterJobSetupInfo );
				
				if( !writeFileData( objCntrJobSetup ) )
				{
					return false;
				}
				
				return true;
			}
			
		}
		catch ( IndexOutOfBoundsException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11513, ex );
		}
		catch ( Exception ex )
		{			
			m_objErrorInfo = new ErrorInfo( 15113, ex );
		}
				
		return false;		
	}
	
	/**
	 * <p>Read the raw content of the counter job setting file.</p>
	 *
	 * @return byte[] - file content, or null on error
	 */
	public byte [] getData()
	{
		File file = null;
		byte[] arBytes = null;
		int nBytesRead = -1;
		FileInputStream fis = null;
		
		try
		{
			// Returns the file bytes exactly as stored, with no XML parsing or schema check. It
			// takes the same lock, so it cannot read while another call is truncating and
			// rewriting the file.
			synchronized( m_Lock )
			{				
				file = new File( m_sCounterJobSettingFilePath );
				if(!file.exists())
				{
					m_objErrorInfo = new ErrorInfo( 11509, "CounterJob Setting File not Exists" );
					return null;
				}
				// The buffer is sized from the file length, and one read call is expected to fill
				// it.
				arBytes = new byte[ (int)file.length() ];
				
				fis = new FileInputStream( file );
				nBytesRead = fis.read( arBytes );
				fis.close();
				// Setting the stream to null after the normal close keeps the finally block from
				// closing it a second time.
				fis = null;
				
				// Example: a read of 100 bytes into a 120-byte buffer is treated as a failure and
				// returns null. A result of -1 is not treated as a failure, and the buffer is
				// returned as it is.
				if( ( nBytesRead != -1 ) && ( nBytesRead != arBytes.length ) )
				{
					m_objErrorInfo = new ErrorInfo( 16030, "Error Reading Data from file." );
					return null;
				}
				
				return arBytes;
			}
		}
		catch( FileNotFoundException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11510, ex );
		}
		catch( SecurityException ex )
		{		
			m_objErrorInfo = new ErrorInfo( 11511, ex );
		}
		catch ( NullPointerException ex )
		{
			m_objErrorInfo = new ErrorInfo( 15109, ex );
		}
		catch ( IOException ex )
		{		
			m_objErrorInfo = new ErrorInfo( 11512, ex );
		}
		catch ( Exception ex )
		{			
			m_objErrorInfo = new ErrorInfo( 15110, ex );
		}
		finally
		{
			try
			{
				// Closes the stream only when an exception skipped the normal close. A failure to
				// close is logged and does not change ErrorInfo or the return value.
				if( fis != null )
				{
					fis.close();
					fis = null;
				}
			}
			catch( Exception ex )
			{
				DCALogManager.Error( "Counter Job Setting File\tFailed to close Counter Job Setting File", 16386, ex );
			}			
		}
		return null;
	}
	
	/**
	 * <p>Delete counter job information for a list of devices.</p>
	 *
	 * @param lstDeviceID - List of device ID
	 *
	 * @return boolean - true or false based on the status
	 */
	public boolean deleteCntrJob( List< String> lstDeviceID )
	{
		List< CounterJobSetupInfo > lstCounterJobSetupInfo = null;			
		CounterJobSetup objCntrJobSetup = null;
		
		try
		{
			synchronized( m_Lock )
			{
				// A null list fails. An empty list still reads the file and rewrites it unchanged.
				if( lstDeviceID == null )
				{
					m_objErrorInfo = new ErrorInfo( 11539, "DeviceID List is null" );
					return false;
				}
				
				objCntrJobSetup = new CounterJobSetup();
				
				if( !readFileData( objCntrJobSetup ) )
				{
					return false;
				}
				
				// No stored data counts as success, because there is nothing to delete.
				if( ( objCntrJobSetup.getCounterJobSetupInfo() == null ) && ( objCntrJobSetup.getFileInfo() == null ) )
				{
					return true;
				}
				
				lstCounterJobSetupInfo = objCntrJobSetup.getCounterJobSetupInfo();
				
				if( lstCounterJobSetupInfo == null )
				{
					m_objErrorInfo = new ErrorInfo( 11541, "Counter Job Setup List is Null" );
					return false;
				}
				
				// For each given device ID, every job of type Dev whose device ID matches,
				// ignoring case, is removed; jobs of other device types are never touched.
				// Example: jobs [J1 Dev "x", J2 not Dev, J3 Dev "X"] with the ID list ["X"] lose
				// J3 and then J1, leaving [J2].
				for( int nJ = 0; nJ < lstDeviceID.size(); nJ++ )
				{
					String sDeviceID = lstDeviceID.get( nJ );
					
					// Scanning backwards lets remove(nI) run without skipping the entry that
					// slides into the freed index.
					for( int nI = lstCounterJobSetupInfo.size() - 1; nI >= 0; nI-- )
					{
						CounterJobSetupInfo objCounterJobSetupInfo = lstCounterJobSetupInfo.get( nI );
					
						if( ( objCounterJobSetupInfo.getDeviceType() == EnCntrJobDevType.Dev )
								 && ( objCounterJobSetupInfo.getDeviceID().equalsIgnoreCase( sDeviceID ) ) )
						{
							lstCounterJobSetupInfo.remove( nI );
						}
					}
				}
				
				objCntrJobSetup.setCounterJobSetupInfo( lstCounterJobSetupInfo );
				
				// The file is rewritten even when no job matched.
				if( !writeFileData( objCntrJobSetup ) )
				{
					return false;
				}
			}
			
			return true;
		}
		catch( UnsupportedOperationException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11542, ex );
		}
		catch( IndexOutOfBoundsException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11543, ex );
		}
		catch( Exception ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11544, ex );
		}
		
		return false;
	}
	
	/**
	 * <p>Get count of periodic job.</p>
	 *
	 * @return int - job count
	 */
	public int getPeriodicJobCount()
	{
		List< CounterJobSetupInfo > lstCounterJobSetupInfo = null;			
		CounterJobSetup objCntrJobSetup = null;
		int nJobCount = 0;
		
		try
		{
			synchronized( m_Lock )
			{
				objCntrJobSetup = new CounterJobSetup();
				
				if( !readFileData( objCntrJobSetup ) )
				{
					// -1 signals failure, which no real count can be. 0 means there is no stored
					// data or no job that is not Quick.
					return -1;
				}
				
				if( ( objCntrJobSetup.getCounterJobSetupInfo() == null ) && ( objCntrJobSetup.getFileInfo() == null ) )
				{
					return nJobCount;
				}
				
				lstCounterJobSetupInfo = objCntrJobSetup.getCounterJobSetupInfo();
				
				if( lstCounterJobSetupInfo == null )
				{
					m_objErrorInfo = new ErrorInfo( 11548, "Counter Job Setup List is Null" );
					return -1;
				}
				
				for( int nI = 0; nI < lstCounterJobSetupInfo.size(); nI++ )
				{
					CounterJobSetupInfo objCounterJobSetupInfo = lstCounterJobSetupInfo.get( nI );
				
					// Every job whose periodic type is not Quick is counted, including OneTime
					// jobs. Example: types [Periodic, Quick, OneTime] give 2.
					if( objCounterJobSetupInfo.getPeriodicType() != EnCntrJobPeriodicType.Quick )
					{
						nJobCount = nJobCount + 1;
					}
				}
				
				return nJobCount;
			}
			
		}
		catch( UnsupportedOperationException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11547, ex );
		}
		catch( IndexOutOfBoundsException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11546, ex );
		}
		catch( Exception ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11545, ex );
		}
		
		return -1;
	}
	
	/**
	 * Fills the caller's object in place through copyFrom instead of returning a new one, so
	 * callers create the object first and then check the boolean. On failure the error is recorded
	 * and the object is left as it was, because copyFrom runs only on the success paths.
	 */
	@SuppressWarnings("resource")
	private boolean readFileData ( CounterJobSetup objCntrJobSetup )
	{
		JAXBContext jaxbcontext = null;
		Unmarshaller objUnmarshaller = null;
		File file = null;
		CounterJobSetup temp = null;
		
		try
		{
			if(objCntrJobSetup == null )
			{
				m_objErrorInfo = new ErrorInfo( 15103, "Argument Error" );
				return false;
			}
			
			file = new File( m_sCounterJobSettingFilePath );
			
			/* A missing file is read as empty data */
			if( !file.exists() )
			{
				temp = null;
				objCntrJobSetup.copyFrom( null );
				
				// A missing file is not a read error. Each caller then decides whether having no
				// data is acceptable: addJob creates the file, while the edit, pause and restart
				// methods fail.
				return true;
			}
			
			// A new JAXB context and schema are built on every read. The method keeps no state,
			// but the setup is repeated on each call.
			jaxbcontext = JAXBContext.newInstance( CounterJobSetup.class );
			objUnmarshaller = jaxbcontext.createUnmarshaller();
	
			SchemaFactory sf = SchemaFactory.newInstance( XMLConstants.W3C_XML_SCHEMA_NS_URI );			
			// The schema is found through the thread's context class loader. If the resource is
			// absent, getResource returns null and the resulting NullPointerException is reported
			// through the NullPointerException catch below.
			URI uri = Thread.currentThread().getContextClassLoader().getResource( "kmbt/DCA/Xsd/CounterJob.xsd" ).toURI();
			Schema schema = sf.newSchema( new StreamSource( uri.toString() ) );	       
	        	   
	        // With a schema set, unmarshal refuses a file that does not match CounterJob.xsd or is
	        // not well-formed and throws UnmarshalException. No partial data reaches the caller.
	        objUnmarshaller.setSchema( schema );
			temp = ( CounterJobSetup ) objUnmarshaller.unmarshal( file );
					
			// The cast result is checked so that a null result gives a recorded error instead of
			// copying from null, which is what the missing-file path does.
			if(temp==null)
			{
				m_objErrorInfo = new ErrorInfo( 15104, "Unmarshalled Object is null");
				return false;
			}
			
			objCntrJobSetup.copyFrom( temp );
			
			return true;
		}
		catch (URISyntaxException ex) {
			m_objErrorInfo = new ErrorInfo( 15370, ex );
		}
		catch (UnsupportedOperationException ex) {
			m_objErrorInfo = new ErrorInfo( 15349, ex );
		}		
		catch (SAXException ex) {
			m_objErrorInfo = new ErrorInfo( 11529, ex );
		}		
		catch( SecurityException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11500, ex );
		}
		catch( NullPointerException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 15108, ex );
		}
		catch( IllegalArgumentException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11501, ex );
		}
		catch ( UnmarshalException ex )
		{			
			// UnmarshalException extends JAXBException, so this catch has to stay before the
			// JAXBException catch to keep its own code.
			m_objErrorInfo = new ErrorInfo( 11502, ex );
		}
		catch ( JAXBException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11503, ex );
		}
		catch ( Exception ex )
		{			
			m_objErrorInfo = new ErrorInfo( 15105, ex );
		}

		return false;
	}
	
	/**
	 * Marshals the whole setup object over the file as indented UTF-8, validated against the same
	 * schema as readFileData. Data that a later read would reject is therefore refused on write as
	 * well.
	 */
	@SuppressWarnings("resource")
	private boolean writeFileData (CounterJobSetup objCntrJobSetup )
	{
		JAXBContext jaxbcontext = null;
		Marshaller objMarshaller = null;
		OutputStreamWriter outStream = null;
		
		try
		{
			if( objCntrJobSetup == null )
			{
				m_objErrorInfo = new ErrorInfo( 15106, "Argument Error" );
				return false;
			}
			
			jaxbcontext = JAXBContext.newInstance( CounterJobSetup.class );
			objMarshaller = jaxbcontext.createMarshaller();
			
			SchemaFactory sf = SchemaFactory.newInstance( XMLConstants.W3C_XML_SCHEMA_NS_URI );			
			URI uri = Thread.currentThread().getContextClassLoader().getResource( "kmbt/DCA/Xsd/CounterJob.xsd" ).toURI();
			Schema schema = sf.newSchema( new StreamSource( uri.toString() ) );	       
        	   
			// With the schema set, marshal throws MarshalException for content that does not
			// satisfy CounterJob.xsd.
			objMarshaller.setSchema( schema );
			
			objMarshaller.setProperty( Marshaller.JAXB_FORMATTED_OUTPUT, true );
			
			StringWriter objBuffer = new StringWriter();
			objMarshaller.marshal( objCntrJobSetup , objBuffer );
			
			// Opening with append false truncates the existing file as soon as the stream is
			// created, which happens only after marshalling has succeeded.
			outStream = new OutputStreamWriter( new FileOutputStream( m_sCounterJobSettingFilePath , false ), "UTF-8");
			
			outStream.write( objBuffer.toString() );
			
			// close flushes the writer, and only after it returns is the write reported as
			// successful.
			outStream.close();
			outStream = null;
			
			return true;
		}
		catch ( UnsupportedEncodingException ex )
		{			
			// UnsupportedEncodingException and FileNotFoundException extend IOException, and
			// PropertyException and MarshalException extend JAXBException. These catches must stay
			// above their parent types to keep their own codes.
			m_objErrorInfo = new ErrorInfo( 11531, ex );
		}
		catch ( FileNotFoundException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11532, ex );
		}
		catch( SecurityException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11533, ex );
		}
		catch( URISyntaxException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 15369, ex );
		}
		catch( NullPointerException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 15350, ex );
		}
		catch( UnsupportedOperationException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 15351, ex );
		}
		catch( SAXException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11530, ex );
		}
		catch( PropertyException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11504, ex );
		}
		catch( IllegalArgumentException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11505, ex );
		}
		catch ( MarshalException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11506, ex );
		}
		catch ( JAXBException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11507, ex );
		}
		catch ( IOException ex )
		{		
			m_objErrorInfo = new ErrorInfo( 11508, ex );
		}
		catch ( Exception ex )
		{			
			m_objErrorInfo = new ErrorInfo( 15107, ex );
		}
		finally
		{
			try
			{
				// Closes the writer only when an exception skipped the normal close. A failure
				// here is logged and does not change the false result.
				if( outStream != null )
				{
					outStream.close();
					outStream = null;
				}
			}
			catch( Exception ex )
			{
				DCALogManager.Error( "Counter Job Setting File\tFailed to close Counter Job Setting File", 16385, ex );
			}			
		}
		
		return false;
	}
	
	/** 
    * Set the status of a counter job unless it is paused.
    * 
    * @param sJobID - Job ID
    * @param enJobStatus - New job status
    * @return boolean - true or false based on the status
    */
	public boolean setActiveStatus(String sJobID, EnCntrJobStatus enJobStatus )
	{
		CounterJobSetup objCntrJobSetup = null;
		List< CounterJobSetupInfo > lstCounterJobSetupInfo = null;			
		boolean bJobExist = false;
		
		try
		{
			if( ( sJobID == null ) || ( sJobID.isEmpty() ) )
			{
				m_objErrorInfo = new ErrorInfo( 17577, "setActiveStatus: JobID Argument Error" );
				return false;
			}
			
			if( enJobStatus == null )
			{
				m_objErrorInfo = new ErrorInfo( 17578, "setActiveStatus: enJobStatus Argument Error" );
				return false;
			}
			
			synchronized( m_Lock )
			{
				objCntrJobSetup = new CounterJobSetup();
				
				if( !readFileData( objCntrJobSetup ) )
				{
					return false;
				}
				
				// Unlike addJob, having no stored data is an error here, because there is no job
				// whose status could change.
				if( ( objCntrJobSetup.getCounterJobSetupInfo() == null ) && ( objCntrJobSetup.getFileInfo() == null ) )
				{
					m_objErrorInfo = new ErrorInfo( 11534, "Invalid Data(objCntrJobSetup.getCounterJobSetupInfo() == null && objCntrJobSetup.getFileInfo() == null" );
					return false;
				}
				
				lstCounterJobSetupInfo = objCntrJobSetup.getCounterJobSetupInfo();
				
				if( lstCounterJobSetupInfo == null )
				{
					m_objErrorInfo = new ErrorInfo( 17579, "Counter Job Setup List is Null" );
					return false;
				}
				
				for( int nI = lstCounterJobSetupInfo.size() - 1; nI >= 0; nI-- )
				{
					CounterJobSetupInfo objCounterJobSetupInfo = lstCounterJobSetupInfo.get( nI );
				
					if( objCounterJobSetupInfo.getJobID().equalsIgnoreCase( sJobID ) )
					{
						// A paused job keeps its status, and the call returns true without
						// writing. To take a job out of Pause, use restartJob, an overwriting
						// addJob or a removal.
						if( objCounterJobSetupInfo.getStatus()== EnCntrJobStatus.Pause )
						{
							return true;
						}
						
						bJobExist = true;
						
						objCounterJobSetupInfo.setStatus( enJobStatus );
						
						break;
					}
				}
				
				// An unknown ID is accepted with true and no write, as in cancelJob.
				if( !bJobExist )
				{
					return true; 
				}
				
				objCntrJobSetup.setCounterJobSetupInfo( lstCounterJobSetupInfo );
				
				if( !writeFileData( objCntrJobSetup ) )
				{
					return false;
				}
			}
			
			return true;
		}
		catch ( Exception ex )
		{			
			m_objErrorInfo = new ErrorInfo( 17580, ex );
		}
				
		return false;		
	}
	
	/** 
    * Update the status, result and next reserved date of a counter job.
    * 
    * @param sJobID - Job ID
    * @param enJobStatus - New job status
    * @param enJobRes - Job result
    * @param dtStartDate - Start date
    * @param dtDoneDate - Done date
    * @return boolean - true or false based on the status
    */
	public boolean editJob( String sJobID ,
            				EnCntrJobStatus enJobStatus,
            				EnCntrJobResult enJobRes,
            				Date dtStartDate,
            				Date dtDoneDate )
	{
		// This overload records the outcome of a run instead of editing the schedule. It writes
		// status, result and done date, and it recalculates the reserved date from the stored
		// schedule.
		CounterJobSetup objCntrJobSetup = null;
		List< CounterJobSetupInfo > lstCounterJobSetupInfo = null;			
		boolean bJobExist = false;
		
		try
		{
			if( ( sJobID == null ) || ( sJobID.isEmpty() ) )
			{
				m_objErrorInfo = new ErrorInfo( 17583, "editJob: sJobID Argument Error" );
				return false;
			}
			
			if( enJobStatus == null )
			{
				m_objErrorInfo = new ErrorInfo( 17584, "editJob: enJobStatus Argument Error" );
				return false;
			}
			
			if( enJobRes == null )
			{
				m_objErrorInfo = new ErrorInfo( 17585, "editJob: enJobRes Argument Error" );
				return false;
			}
			
			// The start date must be given, but it is not written to the entry.
			if( dtStartDate == null )
			{
				m_objErrorInfo = new ErrorInfo( 17586, "editJob: startDate Error" );
				return false;
			}
			
			if( dtDoneDate == null )
			{
				m_objErrorInfo = new ErrorInfo( 17587, "editJob: doneDate Error" );
				return false;
			}
			
			synchronized( m_Lock )
			{
				objCntrJobSetup = new CounterJobSetup();
				
				if( !readFileData( objCntrJobSetup ) )
				{
					return false;
				}
				
				// A missing file or empty document is an error, because there is no run to record.
				if( ( objCntrJobSetup.getCounterJobSetupInfo() == null ) && ( objCntrJobSetup.getFileInfo() == null ) )
				{
					m_objErrorInfo = new ErrorInfo( 11536, "File Not Exists" );
					return false;
				}
				
				lstCounterJobSetupInfo = objCntrJobSetup.getCounterJobSetupInfo();
				
				if( lstCounterJobSetupInfo == null )
				{
					m_objErrorInfo = new ErrorInfo( 17588, "Counter Job Setup List is Null" );
					return false;
				}
				
				for( int nI = lstCounterJobSetupInfo.size() - 1; nI >= 0; nI-- )
				{
					CounterJobSetupInfo objCounterJobSetupInfo = lstCounterJobSetupInfo.get( nI );
				
					if( objCounterJobSetupInfo.getJobID().equalsIgnoreCase( sJobID ) )
					{
						// A paused job is skipped with success, so a run that finishes after
						// pauseJob cannot overwrite the Pause status.
						if( objCounterJobSetupInfo.getStatus()== EnCntrJobStatus.Pause )
						{
							return true;
						}
						
						bJobExist = true;
						
						objCounterJobSetupInfo.setStatus( enJobStatus );
						objCounterJobSetupInfo.setResult(enJobRes);						
						objCounterJobSetupInfo.setDoneDate( dtDoneDate );
						
						/* Set new scheduled time as ReserveDate */
						ScheduleHelper objScheduleHelp = null;
		                objScheduleHelp = new ScheduleHelper();
		                
		                // The next reserved date comes from ScheduleHelper and uses the job's own
		                // stored schedule type, date list, week list and time, not the arguments.
		                // A schedule changed earlier through the other editJob overload takes
		                // effect here.
		                Date dtReserveDate= objScheduleHelp.getNextExecutionTime( objCounterJobSetupInfo.getJobSchedule() ,
                				objCounterJobSetupInfo.getDate() , 
                				objCounterJobSetupInfo.getWeek() , 
                				objCounterJobSetupInfo.getTime() ,
                				false,
                				false,
                				null);
		                
		                objCounterJobSetupInfo.setReservedDate( dtReserveDate );
		                
						break;
					}
				}
				
				// An unknown ID returns true without writing, as in setActiveStatus.
				if( !bJobExist )
				{
					return true;
				}
				
				objCntrJobSetup.setCounterJobSetupInfo( lstCounterJobSetupInfo );
				
				if( !writeFileData( objCntrJobSetup ) )
				{
					return false;
				}
				
				return true;
			}
			
		}
		catch ( IndexOutOfBoundsException ex )
		{			
			m_objErrorInfo = new ErrorInfo( 11538, ex );
		}
		catch ( Exception ex )
		{			
			m_objErrorInfo = new ErrorInfo( 17589, ex );
		}
				
		return false;
	}
	
	/**
	 * Checks only whether the file is present, not whether it is valid. A file that readFileData
	 * would reject still counts as existing.
	 */
	public boolean isCounterJobFileExist()
	{
		File file = null;
		boolean bFileExis = false;
				
		try
		{
			synchronized(m_Lock)
	        {
				file = new File( m_sCounterJobSettingFilePath );
				bFileExis = file.exists();
				return bFileExis;
	        }
		}
		catch ( Exception ex )
		{		
			m_objErrorInfo = new ErrorInfo( 15964, ex );
		}
		
		return false;				
	}
	
	/**
	 * A missing file counts as success, so deleting twice returns true both times. Afterwards,
	 * readFileData's missing-file path lets addJob and addQuickJob create the file again.
	 */
	public boolean deleteCounterJobFile()
	{
		File objFile = null;
		try
		{
			synchronized(m_Lock)
	        {
				objFile = new File( m_sCounterJobSettingFilePath );	        
		        if(objFile.exists())
		        {
		        	// File.delete returns false instead of throwing when it cannot remove the
		        	// file, so that case is recorded here as an error.
		        	if(!objFile.delete())
		        	{
		        		m_objErrorInfo = new ErrorInfo( 15965, "Counter job file Delete Error" );
		        		return false;
		        	}
		        }
	        }
			
			return true;
		}
		catch ( Exception ex )
		{		
			m_objErrorInfo = new ErrorInfo( 15966, ex );
		}
		
		return false;
	}
}
