/*
 * Builds the register and update device sets for one MFP-mode job by comparing the locally managed
 * device list with two lists from CSRC: the registered devices and the temporarily registered
 * devices. prepareMFPModeData indexes both CSRC lists by device ID and walks the managed list in
 * order. For each device it settles a CSRC status, asks getStatusMFPMode which operations apply,
 * and lets createData place the device into the register or update map. Between devices it polls
 * the stop and abort events and reports which one ended the work through the caller's flag
 * holders. On success both maps go to m_objCurrentJob; on failure false is returned, and most
 * failure paths also record m_objErrorInfo.
 */
package kmbt.DCA.Task.DeviceRegister;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import kmbt.DCA.Common.ErrorInfo;
import kmbt.DCA.File.AppSetting.EnDCAComType;
import kmbt.DCA.File.AppSetting.EnOperateMode;
import kmbt.DCA.File.ManagedDeviceSetting.DeviceInfo;
import kmbt.DCA.File.ManagedDeviceSetting.EnDevStatus;
import kmbt.DCA.Logging.DCALogManager;
import kmbt.DCA.TcpIpComm.DataType;
import kmbt.DCA.Utility.ManualResetEvent;

/**
 * Device register task.
 *
 */
public class DeviceRegisterTask implements Runnable
{
    /**
     * Operating mode passed to getDCAInfoChange; volatile so a value written by another thread is
     * seen by the running task.
     */
    private volatile EnOperateMode m_enOperateMode;

    /**
     * Communication type; EMAIL and EMAIL_RO change how a device that CSRC does not know at all is
     * classified.
     */
    private volatile EnDCAComType m_enDCAComType;

    /**
     * Auto-registration flag, used only as the first input to getStatusMFPMode.
     */
    private volatile boolean m_bAutoRegist;

    /**
     * Polled once per managed device with a 1 ms wait, so a stop takes effect between devices, not
     * in the middle of one.
     */
    private ManualResetEvent m_eventStop;

    /**
     * Polled right after the stop event; it ends preparation in the same way but sets the abort
     * flag instead.
     */
    private ManualResetEvent m_eventAbort;

    /**
     * Receives the two finished maps and must be set before preparation runs; if it is null, the
     * final store throws an exception that is caught, and the method returns false.
     */
    private RegisterDeviceInfo m_objCurrentJob;

    /**
     * Last recorded failure; each error path in prepareMFPModeData that detects a problem itself
     * replaces it with a distinct detail code.
     */
    private ErrorInfo m_objErrorInfo;

    /**
     * Prepare register data for MFP mode
     * @param lstManagedDeviceList
     * @param lstCSRCRegisteredDeviceList
     * @param lstCSRCTempRegisteredDeviceList
     * @param objPrepareDataStop
     * @param objPrepareDataAbort
     * @return true if prepare register data for MFP mode success or false if prepare register data failed
     */
    private boolean prepareMFPModeData(List<DeviceInfo> lstManagedDeviceList,
        List<DeviceInfo> lstCSRCRegisteredDeviceList, List<DeviceInfo> lstCSRCTempRegisteredDeviceList,
        DataType<Boolean> objPrepareDataStop, DataType<Boolean> objPrepareDataAbort)
    {

        HashMap<String, DeviceInfo> mapRegisterDevices = null;

        HashMap<String, DeviceInfo> mapUpdateDevices = null;



        try
        {

            // The three null checks run before the flag holders are reset, so on these early
            // returns the caller's flags keep whatever values they had.
            if (lstManagedDeviceList == null)
            {
                m_objErrorInfo = new ErrorInfo(
                    18724,
                    "prepareMFPModeData(lstManagedDeviceList, lstCSRCRegisteredDeviceList, lstCSRCTempRegisteredDeviceList, objPrepareDataStop, objPrepareDataAbort): Managed Device List is Null." );
                DCALogManager.Error(
                    "Device Register task	DeviceRegisterTask--->prepareMFPModeData(lstManagedDeviceList, lstCSRCRegisteredDeviceList, lstCSRCTempRegisteredDeviceList, objPrepareDataStop, objPrepareDataAbort): Managed Device List is Null.",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
                return false;
            }

            if (lstCSRCRegisteredDeviceList == null)
            {
                m_objErrorInfo = new ErrorInfo(
                    18725,
                    "prepareMFPModeData(lstManagedDeviceList, lstCSRCRegisteredDeviceList, lstCSRCTempRegisteredDeviceList, objPrepareDataStop, objPrepareDataAbort): CSRC Registered Device List is Null." );
                DCALogManager.Error(
                    "Device Register task	DeviceRegisterTask--->prepareMFPModeData(lstManagedDeviceList, lstCSRCRegisteredDeviceList, lstCSRCTempRegisteredDeviceList, objPrepareDataStop, objPrepareDataAbort): CSRC Registered Device List is Null.",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
                return false;
            }

            if (lstCSRCTempRegisteredDeviceList == null)
            {
                m_objErrorInfo = new ErrorInfo(
                    18726,
                    "prepareMFPModeData(lstManagedDeviceList, lstCSRCRegisteredDeviceList, lstCSRCTempRegisteredDeviceList, objPrepareDataStop, objPrepareDataAbort): CSRC TempRegistered Device List is Null." );
                DCALogManager.Error(
                    "Device Register task	DeviceRegisterTask--->prepareMFPModeData(lstManagedDeviceList, lstCSRCRegisteredDeviceList, lstCSRCTempRegisteredDeviceList, objPrepareDataStop, objPrepareDataAbort): CSRC TempRegistered Device List is Null.",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
                return false;
            }

            // Both flags are cleared only after the inputs are validated, so a true value
            // afterward means this call was interrupted by that event.
            objPrepareDataAbort.setValue( false );

            objPrepareDataStop.setValue( false );

            HashMap<String, DeviceInfo> mapCSRCRegisterDev = null;

            HashMap<String, DeviceInfo> mapCSRCTempRegisterDev = null;

            // Insertion-ordered maps keep devices in managed-list order, so createData's output
            // follows the order of the managed list.
            mapRegisterDevices = new LinkedHashMap<String, DeviceInfo>();

            mapUpdateDevices = new LinkedHashMap<String, DeviceInfo>();

            // Converts each CSRC list into a map keyed by device ID for direct lookup; a null
            // result is treated as failure, and no error is recorded here.
            mapCSRCRegisterDev = this.convertDeviceInfoListToMap( EnOperateMode.MFP, lstCSRCRegisteredDeviceList );

            if (mapCSRCRegisterDev == null)
            {
                return false;
            }

            mapCSRCTempRegisterDev = this.convertDeviceInfoListToMap( EnOperateMode.MFP,
                lstCSRCTempRegisteredDeviceList );

            if (mapCSRCTempRegisterDev == null)
            {
                return false;
            }

            DCALogManager.Trace( "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): Mappers created successfully." );

            DeviceInfo objCSRCDevice = null;

            EnDevStatus enCSRCDeviceStatus = EnDevStatus.NotRegistered;

            EnumSet<EnRegistTskOpr> enRegistTskOpr = null;

            DeviceInfo objUpdatedCSRCData = null;

            DeviceInfo objUpdatedDCAData = null;

            // Walks every index from 0 to size minus 1; an empty managed list skips the loop and
            // still stores two empty maps and returns true.
            for (int nI = 0; nI <= (lstManagedDeviceList.size() - 1); nI++)
            {
                // Stop request
                if (m_eventStop.waitOne( 1 ))
                {
                    // Stop is tested before abort, so when both events are signalled only the stop
                    // flag is set.
                    objPrepareDataStop.setValue( true );
                    DCALogManager.Info( "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): Task Stop request..." );
                    return false;
                }

                // Abort request
                if (m_eventAbort.waitOne( 1 ))
                {
                    objPrepareDataAbort.setValue( true );
                    DCALogManager.Info( "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): Task Abort request..." );
                    return false;
                }

                // Resets every per-device result so that values from the previous device never
                // reach getStatusMFPMode or createData for this one.
                enCSRCDeviceStatus = EnDevStatus.NotRegistered;

                objUpdatedCSRCData = null;

                objUpdatedDCAData = null;

                enRegistTskOpr = null;

                objCSRCDevice = null;

                boolean bDeviceInfoChange = false;

                boolean bDCAInfoChange = false;

                DeviceInfo objDCADevice = lstManagedDeviceList.get( nI );
                // A null entry in the managed list is skipped without any error.
                if (objDCADevice != null)
                {

                    // The registered map is checked first, so an ID present in both CSRC lists is
                    // handled as Active and the temporary entry is ignored.
                    if (mapCSRCRegisterDev.containsKey( objDCADevice.getDeviceID() ))
                    {
                        DeviceInfo objCSRCRegDevice = mapCSRCRegisterDev.get( objDCADevice.getDeviceID() );

                        if (objCSRCRegDevice != null)
                        {
                            enCSRCDeviceStatus = EnDevStatus.Active;

                            objCSRCDevice = objCSRCRegDevice;

                            if (enCSRCDeviceStatus == EnDevStatus.Active)
                            {
                                DataType<Boolean> objCSRCInfoChange = new DataType<Boolean>();
                                objCSRCInfoChange.setValue( false );

                                // Compares the CSRC and managed records, returns the record to
                                // send, and sets the flag when they differ; a null result ends the
                                // whole preparation with false.
                                objUpdatedCSRCData = this.getCSRCInfoChange( objCSRCDevice, objDCADevice,
                                    objCSRCInfoChange );

                                if (objUpdatedCSRCData == null)
                                {
                                    return false;
                                }

                                bDeviceInfoChange = objCSRCInfoChange.getValue();
                                DCALogManager
                                    .Debug( "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): CSRC Info Change Status = "
                                        + bDeviceInfoChange );

                                DataType<Boolean> objDCAInfoChange = new DataType<Boolean>();
                                objDCAInfoChange.setValue( false );

                                // Computes the opposite direction, the record to store locally,
                                // using the current operating mode; null again aborts everything.
                                objUpdatedDCAData = this.getDCAInfoChange( objCSRCDevice, objDCADevice,
                                    m_enOperateMode, objDCAInfoChange );

                                if (objUpdatedDCAData == null)
                                {
                                    return false;
                                }

                                bDCAInfoChange = objDCAInfoChange.getValue();
                                DCALogManager
                                    .Debug( "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): DCA Info Change Status = "
                                        + bDCAInfoChange );

                            }
                        }
                        else
                        {
                            // skip this DCA device when its registered CSRC entry is null
                            continue;
                        }
                    }
                    else if (mapCSRCTempRegisterDev.containsKey( objDCADevice.getDeviceID() ))
                    {
                        // For a temporarily registered device no change data is computed: both
                        // updated records stay null and the change flags stay false.
                        DeviceInfo objCSRCTempRegDevice = mapCSRCTempRegisterDev.get( objDCADevice
                            .getDeviceID() );
                        if (objCSRCTempRegDevice != null)
                        {
                            enCSRCDeviceStatus = EnDevStatus.InterimRegistration;
                        }
                        else
                        {
                            // skip this DCA device when its temporarily registered CSRC entry is null
                            continue;
                        }
                    }
                    else
                    {
                        // The device is unknown to CSRC; this status stands unless one of the
                        // e-mail cases below overrides it.
                        enCSRCDeviceStatus = EnDevStatus.NotRegistered;

                        // Under an e-mail communication type, a device that is locally Active is
                        // pushed as Active with the change flag forced true. Only the CSRC-side
                        // record is built; the DCA-side record stays null.
                        if ((m_enDCAComType == EnDCAComType.EMAIL || m_enDCAComType == EnDCAComType.EMAIL_RO)
                            && objDCADevice.getStatus() == EnDevStatus.Active)
                        {
                            objUpdatedCSRCData = this.getCSRCInfoChangeEmailRO( objDCADevice );
                            bDeviceInfoChange = true;
                            enCSRCDeviceStatus = EnDevStatus.Active;

                            DCALogManager.Debug( "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): CommType: "
                                + m_enDCAComType + " CSRC Info Change Status = TRUE(fixed)" );
                        }

                        // Cannot match together with the previous test because the local status
                        // differs; an OnlyCSRC local status is passed through as the CSRC status
                        // with no change data.
                        if ((m_enDCAComType == EnDCAComType.EMAIL || m_enDCAComType == EnDCAComType.EMAIL_RO)
                            && objDCADevice.getStatus() == EnDevStatus.OnlyCSRC)
                        {
                            enCSRCDeviceStatus = EnDevStatus.OnlyCSRC;

                            DCALogManager
                                .Debug( "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): CommType: "
                                    + m_enDCAComType + " CSRC Info Change Status = FALSE(fixed)" );
                        }
                    }

                    // Combines the auto-register flag, the local status, the CSRC status and the
                    // change flag into a set of operations. Example: a device found in the
                    // registered list whose info differs arrives here as Active with change true.
                    enRegistTskOpr = this.getStatusMFPMode( m_bAutoRegist, objDCADevice.getStatus(),
                        enCSRCDeviceStatus, bDeviceInfoChange );

                    // A null set is treated as failure and stops the whole preparation, discarding
                    // the maps built so far.
                    if (enRegistTskOpr == null)
                    {
                        DCALogManager
                            .Error(
                                "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): Invalid MFP Mode status enum set (enRegistTskOpr = null)..",
                                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
                        return false;
                    }

                    DCALogManager.Debug( "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): MacAddress = "
                        + objDCADevice.getMacAddress() + ", ERPID = " + objDCADevice.getERPID() + ", DeviceID = "
                        + objDCADevice.getDeviceID() + ", MFP mode Status EnumSet Info = " + enRegistTskOpr );

                    // createData files the device into the update or register map according to the
                    // operation set, using the updated records and the DCA change flag; false from
                    // it aborts preparation.
                    if (!this.createData( enRegistTskOpr, mapUpdateDevices, mapRegisterDevices, objUpdatedCSRCData,
                        objUpdatedDCAData, objDCADevice, bDCAInfoChange ))
                    {
                        return false;
                    }

                }


            }// End for loop

            // The maps are handed to the job only after every device is processed, so any earlier
            // return, including stop and abort, leaves the job's maps as they were.
            m_objCurrentJob.setRegisterDevicesMap( mapRegisterDevices );
            m_objCurrentJob.setUpdateDevicesMap( mapUpdateDevices );

            return true;
        }
        catch (ClassCastException ex)
        {
            // Each exception type records its own detail code and then falls through to the final
            // return false, without storing any maps.
            m_objErrorInfo = new ErrorInfo( 19087, ex );
            DCALogManager
                .Error(
                    "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): ClassCastException Occurred.",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
        }
        catch (NullPointerException ex)
        {
            m_objErrorInfo = new ErrorInfo( 19088, ex );
            DCALogManager
                .Error(
                    "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): NullPointerException Occurred.",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
        }
        catch (IndexOutOfBoundsException ex)
        {
            m_objErrorInfo = new ErrorInfo( 18727, ex );
            DCALogManager
                .Error(
                    "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): IndexOutOfBoundsException Occurred.",
                    m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
        }
        catch (Exception ex)
        {
            m_objErrorInfo = new ErrorInfo( 18728, ex );
            DCALogManager.Error( "Device Register task	DeviceRegisterTask--->prepareMFPModeData(): Exception Occurred.",
                m_objErrorInfo.getDetailErrorCode(), m_objErrorInfo.getException() );
        }

        // Reached only after one of the catch blocks has recorded an error.
        return false;
    }

}
