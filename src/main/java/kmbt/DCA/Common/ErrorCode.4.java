package kmbt.DCA.Common;

/**
 * Error code constants, including counter data I/O, periodic tasks,
 * job queues and history range handling.
 */
public class ErrorCode
{
    /** Failed to delete file because of mutex exception. */
    public static final int DCA_INTERNALERR_15494_22_CNTRDATAIO_DELETECNTRDATAFILE_MUTEXEXCEPTION = 0x3c86;

    /** Failed to delete file because of exception. */
    public static final int DCA_INTERNALERR_15495_22_CNTRDATAIO_DELETECNTRDATAFILE_EXCEPTION = 0x3c87;

    /** Failed to delete file because of mutex release exception. */
    public static final int DCA_INTERNALERR_15496_22_CNTRDATAIO_DELETECNTRDATAFILE_MUTEXRELEASEEXCEPTION = 0x3c88;

    /** Failed to delete counter data, invalid device id. */
    public static final int DCA_INTERNALERR_15497_22_CNTRDATAIO_DELETECNTRDATA_INVALIDDEVID = 0x3c89;

    /** Failed to delete counter data because of exception. */
    public static final int DCA_INTERNALERR_15498_22_CNTRDATAIO_DELETECNTRDATA_EXCEPTION = 0x3c8a;

    /** Failed to check device counter data exist, exception. */
    public static final int DCA_INTERNALERR_15499_22_CNTRDATAIO_ISDEVCNTERDATAEXIST_EXCEPTION = 0x3c8b;

    /** Failed to write count data, exception. */
    public static final int DCA_INTERNALERR_15500_22_CNTRDATAIO_WRITETCDATA_EXCEPTION = 0x3c8c;

    /** Failed to write count data, null pointer exception. */
    public static final int DCA_INTERNALERR_15501_22_CNTRDATAIO_WRITETCDATA_NULLPOINTEREXCEPTION = 0x3c8d;

    /** Failed to read total count file, total count file path error. */
    public static final int DCA_INTERNALERR_15502_22_CNTRDATAIO_READTCFILE_TCFILEPATHERROR = 0x3c8e;

    /** Failed to read total count file, argument exception. */
    public static final int DCA_INTERNALERR_15503_22_CNTRDATAIO_READTCFILE_ARGERROR = 0x3c8f;

    /** Failed to read total count file, unmarshal exception. */
    public static final int DCA_INTERNALERR_15504_22_CNTRDATAIO_READTCFILE_UNMARSHALERROR = 0x3c90;

    /** Failed to write service counter data, null pointer exception. */
    public static final int DCA_INTERNALERR_15505_22_CNTRDATAIO_WRITESCDATA_NULLPOINTEREXCEPTION = 0x3c91;

    /** Failed to write service counter data, exception. */
    public static final int DCA_INTERNALERR_15506_22_CNTRDATAIO_WRITESCDATA_EXCEPTION = 0x3c92;

    /** Failed to read service counter file, unmarshal exception. */
    public static final int DCA_INTERNALERR_15507_22_CNTRDATAIO_READSCFILE_UNMARSHALERROR = 0x3c93;

    /** Failed to write supply data, exception. */
    public static final int DCA_INTERNALERR_15508_22_CNTRDATAIO_WRITESUPPLYDATA_EXCEPTION = 0x3c94;

    /** Failed to write supply data, null pointer exception. */
    public static final int DCA_INTERNALERR_15509_22_CNTRDATAIO_WRITESUPPLYDATA_NULLPOINTEREXCEPTION = 0x3c95;

    /** Failed to write error counter data, null pointer exception. */
    public static final int DCA_INTERNALERR_15510_22_CNTRDATAIO_WRITEECDATA_NULLPOINTEREXCEPTION = 0x3c96;

    /** Failed to write error counter data, exception. */
    public static final int DCA_INTERNALERR_15511_22_CNTRDATAIO_WRITEECDATA_EXCEPTION = 0x3c97;

    /** Failed to read error counter file, unmarshal exception. */
    public static final int DCA_INTERNALERR_15512_22_CNTRDATAIO_READECFILE_UNMARSHALERROR = 0x3c98;

    /** Failed to delete file, file delete error. */
    public static final int DCA_INTERNALERR_15513_22_XMLOPHISTIDSETTING_DELETEFILE_FILEDELETEERROR = 0x3c99;

    /** Failed to read supply data history because of mutex release exception. */
    public static final int DCA_INTERNALERR_15514_22_CNTRDATAIO_READDSDATA_MUTEXRELEASEEXCEPTION = 0x3c9a;

    /** Failed to read device supply history file, argument exception. */
    public static final int DCA_INTERNALERR_15515_22_CNTRDATAIO_READDSHISTORYFILE_ARGERROR = 0x3c9b;

    /** Failed to read supply counter file, unmarshal exception. */
    public static final int DCA_INTERNALERR_15516_22_CNTRDATAIO_READSUPPLYFILE_UNMARSHALERROR = 0x3c9c;

    /** Failed to read supply counter file, argument exception. */
    public static final int DCA_INTERNALERR_15517_22_CNTRDATAIO_READSUPPLYFILE_ARGERROR = 0x3c9d;

    /** Failed to read device supply history file, unmarshal exception. */
    public static final int DCA_INTERNALERR_15518_22_CNTRDATAIO_READDSHISTFILE_UNMARSHALERROR = 0x3c9e;

    /** Failed to read error code counter file, argument exception. */
    public static final int DCA_INTERNALERR_15519_22_CNTRDATAIO_READECFILE_ARGERROR = 0x3c9f;

    /** Failed to read service counter file, service counter file path error. */
    public static final int DCA_INTERNALERR_15520_22_CNTRDATAIO_READSCFILE_SCFILEPATHERROR = 0x3ca0;

    /** Failed to read service counter history file, argument exception. */
    public static final int DCA_INTERNALERR_15521_22_CNTRDATAIO_READSCFILE_ARGERROR = 0x3ca1;

    /** Failed to write  device supply history data, null pointer exception. */
    public static final int DCA_INTERNALERR_15522_22_CNTRDATAIO_WRITEDSHISTORYDATA_NULLPOINTEREXCEPTION = 0x3ca2;

    /** Failed to write  device supply history data, exception. */
    public static final int DCA_INTERNALERR_15523_22_CNTRDATAIO_WRITEDSHISTORYDATA_EXCEPTION = 0x3ca3;

    /** Failed to delete total count because of mutex release exception. */
    public static final int DCA_INTERNALERR_15524_22_CNTRDATAIO_DELETECNTRTCDATA_MUTEXRELEASEEXCEPTION = 0x3ca4;

    /** Failed to delete counter file, null pointer exception. */
    public static final int DCA_INTERNALERR_15525_22_CNTRDATAIO_DELETECNTDATAFILE_NULLPOINTEREXCEPTION = 0x3ca5;

    /** Failed to delete counter file, exception. */
    public static final int DCA_INTERNALERR_15526_22_CNTRDATAIO_DELETECNTDATAFILE_EXCEPTION = 0x3ca6;

    /** Failed to delete totalcount data, invalid function input. */
    public static final int DCA_INTERNALERR_15527_22_CNTRDATAIO_DELETECNTRTCDATA_INVALIDFUNCTIONINPUT = 0x3ca7;

    /** Failed to delete totalcount data, invalid function input. */
    public static final int DCA_INTERNALERR_15528_22_CNTRDATAIO_DELETECNTRTCDATA_INVALIDFUNCTIONINPUT = 0x3ca8;

    /** Failed to delete total count because of mutex exception. */
    public static final int DCA_INTERNALERR_15529_22_CNTRDATAIO_DELETECNTRTCDATA_MUTEXEXCEPTION = 0x3ca9;

    /** Failed to delete total count, null pointer exception. */
    public static final int DCA_INTERNALERR_15530_22_CNTRDATAIO_DELETECNTRTCDATA_NULLPOINTEREXCEPTION = 0x3caa;

    /** Failed to delete total count because of exception. */
    public static final int DCA_INTERNALERR_15531_22_CNTRDATAIO_DELETECNTRTCDATA_EXCEPTION = 0x3cab;

    /** Failed to delete service counter data, invalid function input. */
    public static final int DCA_INTERNALERR_15532_22_CNTRDATAIO_DELETECNTRSCDATA_INVALIDFUNCTIONINPUT = 0x3cac;

    /** Failed to delete service counter data, invalid function input. */
    public static final int DCA_INTERNALERR_15533_22_CNTRDATAIO_DELETECNTRSCDATA_INVALIDFUNCTIONINPUT = 0x3cad;

    /** Failed to delete supply data, invalid history range. */
    public static final int DCA_INTERNALERR_15534_22_CNTRDATAIO_DELETECNTRSUPPLYDATA_INVALIDHISTDATRANGE = 0x3cae;

    /** Failed to delete service counter data, null pointer exception. */
    public static final int DCA_INTERNALERR_15535_22_CNTRDATAIO_DELETECNTRSCDATA_NULLPOINTEREXCEPTION = 0x3caf;

    /** Failed to delete service counter data, exception. */
    public static final int DCA_INTERNALERR_15536_22_CNTRDATAIO_DELETECNTRSCDATA_EXCEPTION = 0x3cb0;

    /** Failed to delete supply data, invalid function input. */
    public static final int DCA_INTERNALERR_15537_22_CNTRDATAIO_DELETECNTRSUPPLYDATA_INVALIDFUNCTIONINPUT = 0x3cb1;

    /** Failed to delete supply data, invalid function input. */
    public static final int DCA_INTERNALERR_15538_22_CNTRDATAIO_DELETECNTRSUPPLYDATA_INVALIDFUNCTIONINPUT = 0x3cb2;

    /** Failed to delete supply data because of mutex exception. */
    public static final int DCA_INTERNALERR_15539_22_CNTRDATAIO_DELETECNTRSUPPLYDATA_MUTEXEXCEPTION = 0x3cb3;

    /** Failed to delete supply data, null pointer exception. */
    public static final int DCA_INTERNALERR_15540_22_CNTRDATAIO_DELETECNTRSUPPLYDATA_NULLPOINTEREXCEPTION = 0x3cb4;

    /** Failed to delete supply data because of exception. */
    public static final int DCA_INTERNALERR_15541_22_CNTRDATAIO_DELETECNTRSUPPLYDATA_EXCEPTION = 0x3cb5;

    /** Failed to delete error code data, invalid function input. */
    public static final int DCA_INTERNALERR_15542_22_CNTRDATAIO_DELETECNTRECDATA_INVALIDFUNCTIONINPUT = 0x3cb6;

    /** Failed to delete error code data, invalid function input. */
    public static final int DCA_INTERNALERR_15543_22_CNTRDATAIO_DELETECNTRECDATA_INVALIDFUNCTIONINPUT = 0x3cb7;

    /** Failed to delete error code data, invalid history range. */
    public static final int DCA_INTERNALERR_15544_22_CNTRDATAIO_DELETECNTRECDATA_INVALIDHISTDATRANGE = 0x3cb8;

    /** Failed to delete error code data, null pointer exception. */
    public static final int DCA_INTERNALERR_15545_22_CNTRDATAIO_DELETECNTRECDATA_NULLPOINTEREXCEPTION = 0x3cb9;

    /** Failed to delete error code data, exception. */
    public static final int DCA_INTERNALERR_15546_22_CNTRDATAIO_DELETECNTRECDATA_EXCEPTION = 0x3cba;

    /** Failed to delete device supply history data, invalid function input. */
    public static final int DCA_INTERNALERR_15547_22_CNTRDATAIO_DELETECNTRDSDATA_INVALIDFUNCTIONINPUT = 0x3cbb;

    /** Failed to delete device supply history data, invalid function input. */
    public static final int DCA_INTERNALERR_15548_22_CNTRDATAIO_DELETECNTRDSDATA_INVALIDFUNCTIONINPUT = 0x3cbc;

    /** Failed to delete device supply history data, invalid history range. */
    public static final int DCA_INTERNALERR_15549_22_CNTRDATAIO_DELETECNTRDSDATA_INVALIDHISTDATRANGE = 0x3cbd;

    /** Failed to delete device supply history, null pointer exception. */
    public static final int DCA_INTERNALERR_15550_22_CNTRDATAIO_DELETECNTRDSDATA_NULLPOINTEREXCEPTION = 0x3cbe;

    /** Failed to delete device supply history data, exception. */
    public static final int DCA_INTERNALERR_15551_22_CNTRDATAIO_DELETECNTRDSDATA_EXCEPTION = 0x3cbf;

    /** Failed to delete supply data because of mutex release exception. */
    public static final int DCA_INTERNALERR_15552_22_CNTRDATAIO_DELETECNTRSUPPLYDATA_MUTEXRELEASEEXCEPTION = 0x3cc0;

    /** Failed to delete counter file, file delete error. */
    public static final int DCA_INTERNALERR_15553_22_CNTRDATAIO_DELETECNTDATAFILE_FILEDELETEERROR = 0x3cc1;

    /** Failed to delete error code data because of mutex exception. */
    public static final int DCA_INTERNALERR_15554_22_CNTRDATAIO_DELETECNTRECDATA_MUTEXEXCEPTION = 0x3cc2;

    /** Failed to start backup manager periodic task. */
    public static final int DCA_INTERNALERR_15555_22_BACKUPPERIODICTASK_STARTTASK_EXCEPTION = 0x3cc3;

    /** Failed to stop backup manager periodic task. */
    public static final int DCA_INTERNALERR_15556_22_BACKUPPERIODICTASK_STOPTASK_EXCEPTION = 0x3cc4;

    /** Failed to check whether backup manager periodic task is running or not. */
    public static final int DCA_INTERNALERR_15557_22_BACKUPPERIODICTASK_ISTASKRUNNING_EXCEPTION = 0x3cc5;

    /** Failed to add backup request. */
    public static final int DCA_INTERNALERR_15558_22_BACKUPPERIODICTASK_ADDBACKUPREQ_EXCEPTION = 0x3cc6;

    /** Backup manager thread run exception. */
    public static final int DCA_INTERNALERR_15559_22_BACKUPPERIODICTASK_RUN_EXCEPTION = 0x3cc7;

    /** Failed to start backup manager periodic task, illegal thread state exception. */
    public static final int DCA_INTERNALERR_15560_22_BACKUPPERIODICTASK_STARTTASK_ILLEGALTHREADSTARTEXCEPTION = 0x3cc8;

    /** Failed to stop backup manager periodic task, illegal argument exception. */
    public static final int DCA_INTERNALERR_15561_22_BACKUPPERIODICTASK_STOPTASK_ILLEGALARGUMENTEXCEPTION = 0x3cc9;

    /** Failed to stop backup manager periodic task, interrupted exception. */
    public static final int DCA_INTERNALERR_15562_22_BACKUPPERIODICTASK_STOPTASK_INTERRUPTEDEXCEPTION = 0x3cca;

    /** Backup manager thread run interrupted exception. */
    public static final int DCA_INTERNALERR_15563_22_BACKUPPERIODICTASK_RUN_INTERRUPTEDEXCEPTION = 0x3ccb;

    /** Failed to delete error code data because of mutex release exception. */
    public static final int DCA_INTERNALERR_15564_22_CNTRDATAIO_DELETECNTRECDATA_MUTEXRELEASEEXCEPTION = 0x3ccc;

    /** An exception occurred while getting the device information of the counter history range information. */
    public static final int DCA_INTERNALERR_15565_22_CNTRHISTRANGEINFOIO_GETDEVICEINFO_EXCEPTION = 0x3ccd;

    /**
     * Failed to delete a file.
     */
    public static final int DCA_INTERNALERR_15566_22_XMLOPHISTIDSETTING_DELETEFILE_EXCEPTION = 0x3cce;

    /**
     * Failed to delete a file.
     */
    public static final int DCA_INTERNALERR_15567_22_OPHISTIDSETTING_DELETEFILE_EXCEPTION = 0x3ccf;

    /** In a counter periodic getting thread, an invalid value was specified as a communication check interval. */
    public static final int DCA_INTERNALERR_15568_22_CSRCCOMMCHECKPERIODICTASK_INVALIDCOMMCHECKINTERVAL = 0x3cd0;

    /** An exception occurred in the counter periodic getting thread while handling a changed setting file. */
    public static final int DCA_INTERNALERR_15569_22_CSRCCOMMCHECKPERIODICTASK_SETTINGFILECHANGED_EXCEPTION = 0x3cd1;

    /** An invalid function argument was detected. (Argument of the SNMP infomarion) */
    public static final int DCA_INTERNALERR_15570_22_GETCHANGEDEVCOMMSETTINGIPPARAM_INVALIDSNMPINFORMATIONARGU = 0x3cd2;

    /** Invalid MAC address. */
    public static final int DCA_INTERNALERR_15571_22_GETCHANGEDEVCOMMSETTINGIPPARAM_INVALIDMACADDRESS = 0x3cd3;

    /** An exception occurred in GetChangedDevCommSettingIpParam. */
    public static final int DCA_INTERNALERR_15572_22_GETCHANGEDEVCOMMSETTINGIPPARAM_EXCEPTION = 0x3cd4;

    /** An unexpected exception has occurred while closing the file in the writeFileData method.　(Output of the unfound device information XML) */
    public static final int DCA_INTERNALERR_15573_22_DCAXMLNOTFOUNDDEVICEINFO_WRITEFILEDATA_CLOSE_IOEXCEPTION = 0x3cd5;

    /** An unexpected exception occurred in the writeFileData method (while closing the file).　(Output of the unfound device information XML) */
    public static final int DCA_INTERNALERR_15574_22_DCAXMLNOTFOUNDDEVICEINFO_WRITEFILEDATA_CLOSE_EXCEPTION = 0x3cd6;

    /** The counter periodic getting thread has not yet returned an execution result. (The GetServiceStatus processing in the IP/TCP server) */
    public static final int DCA_INTERNALERR_15575_22_TCPIPSERVERMNG_PROCESSGETSERVICESTATUS_NOSTATUSFROMCSRCCOMMCHKTSK = 0x3cd7;

    /** There is no reference to the CounterSrcCommChkTsk (counter periodic getting thread). (The GetServiceStatus processing in the IP/TCP server) */
    public static final int DCA_INTERNALERR_15576_22_TCPIPSERVERMNG_PROCESSGETSERVICESTATUS_NULLREFERENCEOFCSRCCOMMCHKTSK = 0x3cd8;

    /**
     * In a counter history getting job operation definition class (AddQuickJob method),
     * an invalid OS type was specified.
     */
    public static final int DCA_INTERNALERR_15577_22_COUNTERJOBSETTING_ADDQUICKJOB_INVALIDOS = 0x3cd9;

    /** An exception occurred in a counter periodic getting setting class (AddQuickJob method). */
    public static final int DCA_INTERNALERR_15578_22_COUNTERJOBSETTING_ADDQUICKJOB_EXCEPTION = 0x3cda;

    /**
     * Failed to delete a file.
     */
    public static final int DCA_INTERNALERR_15579_22_DCACHILDPROCESSMNG_DELETEFILE_EXCEPTION = 0x3cdb;

    /** Forced cancellation has been processed for the counter periodic getting thread. */
    public static final int DCA_INTERNALERR_15580_22_CSRCCOMMCHECKPERIODICTASK_STOPFORCEFULLY_FOCEFULLYSTOPPED = 0x3cdc;

    /** The counter periodic getting thread cannot be forcefully interrupted. */
    public static final int DCA_INTERNALERR_15581_22_CSRCCOMMCHECKPERIODICTASK_STOPFORCEFULLY_SECURITYEXCEPTION = 0x3cdd;

    /** An exception occurred during forcefully interrupting of the counter periodic getting thread. */
    public static final int DCA_INTERNALERR_15582_22_CSRCCOMMCHECKPERIODICTASK_STOPFORCEFULLY_EXCEPTION = 0x3cde;

    /** Failed to start a counter periodic getting thread. (The counter periodic getting thread is currently running.) */
    public static final int DCA_INTERNALERR_15583_22_CSRCCOMMCHECKPERIODICTASK_STARTTASK_ILLEGALTHREADSTATEEXCEPTION = 0x3cdf;

    /** An exception occurred while starting a counter periodic getting thread. */
    public static final int DCA_INTERNALERR_15584_22_CSRCCOMMCHECKPERIODICTASK_STARTTASK_EXCEPTION = 0x3ce0;

    /** An InterruptedException has ocurred during the ending process of the counter periodic getting thread. */
    public static final int DCA_INTERNALERR_15585_22_CSRCCOMMCHECKPERIODICTASK_STOPTASK_INTERRUPTEDEXCEPTION = 0x3ce1;

    /** An exception occurred while ending the counter periodic getting thread. */
    public static final int DCA_INTERNALERR_15586_22_CSRCCOMMCHECKPERIODICTASK_STOPTASK_EXCEPTION = 0x3ce2;

    /** An exception has occurred during the GetServiceStatus operation of the counter periodic getting thread. */
    public static final int DCA_INTERNALERR_15587_22_CSRCCOMMCHECKPERIODICTASK_GETSERVICESTATUS_EXCEPTION = 0x3ce3;

    /** An InterruptedException has ocurred during the run method operation of the counter periodic getting thread. */
    public static final int DCA_INTERNALERR_15588_22_CSRCCOMMCHECKPERIODICTASK_RUN_INTERRUPTEDEXCEPTION = 0x3ce4;

    /** An exception has ocurried during the run method operation of the counter periodic getting thread. */
    public static final int DCA_INTERNALERR_15589_22_CSRCCOMMCHECKPERIODICTASK_RUN_EXCEPTION = 0x3ce5;

    /** An exception has occurred during getting the communication check interval of the counter periodic getting thread. */
    public static final int DCA_INTERNALERR_15590_22_CSRCCOMMCHECKPERIODICTASK_GETCSRCCOMMCHKINTERVAL_EXCEPTION = 0x3ce6;

    /** Failed to start a device search thread. (The device search thread is running currently.) */
    public static final int DCA_INTERNALERR_15591_22_DEVEXISTCHECKPERIODICTASK_STARTTASK_ILLEGALTHREADSTATEEXCEPTION = 0x3ce7;

    /** An exception occurred while starting a device search thread. */
    public static final int DCA_INTERNALERR_15592_22_DEVEXISTCHECKPERIODICTASK_STARTTASK_EXCEPTION = 0x3ce8;

    /** An InterruptedException has ocurred during the ending process of the device search thread. */
    public static final int DCA_INTERNALERR_15593_22_DEVEXISTCHECKPERIODICTASK_STOPTASK_INTERRUPTEDEXCEPTION = 0x3ce9;

    /** An exception occurred while ending the device search thread. */
    public static final int DCA_INTERNALERR_15594_22_DEVEXISTCHECKPERIODICTASK_STOPTASK_EXCEPTION = 0x3cea;

    /** An InterruptedException has ocurred during the run method operation of the device search thread. */
    public static final int DCA_INTERNALERR_15595_22_DEVEXISTCHECKPERIODICTASK_RUN_INTERRUPTEDEXCEPTION = 0x3ceb;

    /** An exception has ocurried during the run method operation of the device search thread. */
    public static final int DCA_INTERNALERR_15596_22_DEVEXISTCHECKPERIODICTASK_RUN_EXCEPTION = 0x3cec;

    /** Failed to read a supply history file, null pointer exception. */
    public static final int DCA_INTERNALERR_15597_22_CNTRDATAIO_READDSFILEDATA_NULLPOINTEREXCEPTION = 0x3ced;

    /** Failed to read a supply history file, exception. */
    public static final int DCA_INTERNALERR_15598_22_CNTRDATAIO_READDSFILEDATA_EXCEPTION = 0x3cee;

    /** Failed to read a supply history file, argument error. */
    public static final int DCA_INTERNALERR_15599_22_CNTRDATAIO_READDSFILEDATA_ARGERROR = 0x3cef;

    /** Failed to read a supply history file, argument error. */
    public static final int DCA_INTERNALERR_15600_22_CNTRDATAIO_READDSFILEDATA_ARGERROR = 0x3cf0;

    /** An unmarshal error has occurred while reading the supply file. */
    public static final int DCA_INTERNALERR_15601_22_CNTRDATAIO_READDSFILEDATA_UNMARSHALERROR = 0x3cf1;

    /** Failed to read device supply data, invalid function input. */
    public static final int DCA_INTERNALERR_15602_22_CNTRDATAIO_READDSDATA_INVALIDFUNCTIONINPUT = 0x3cf2;

    /** Failed to read device supply data, exception. */
    public static final int DCA_INTERNALERR_15603_22_CNTRDATAIO_READDSDATA_EXCEPTION = 0x3cf3;

    /**
     * An exception has occurred while getting the OS type.
     * getOSType:Exception in getting OS Type
     */
    public static final int DCA_INTERNALERR_15604_22_DCAUTILITY_GETOSTYPE_SECURITYEXCEPTION = 0x3cf4;

    /** An index out of bounds exception occurred while getting a job of the TaskJobQueue. */
    public static final int DCA_INTERNALERR_15605_22_TASKJOBQUEUE_GETTASKJOB_INDEXOUTOFBOUNDEXCEPTION = 0x3cf5;

    /** An exception occurred while getting an available job of the TaskJobQueue. */
    public static final int DCA_INTERNALERR_15606_22_TASKJOBQUEUE_GETTASKJOB_EXCEPTION = 0x3cf6;

    /** An invalid function argument was given while removing a job from the TaskJobQueue. */
    public static final int DCA_INTERNALERR_15607_22_TASKJOBQUEUE_REMOVETASKJOB_INVALIDFUNCTIONARGUMENT = 0x3cf7;

    /** An exception occurred while removing a job from the TaskJobQueue. */
    public static final int DCA_INTERNALERR_15608_22_TASKJOBQUEUE_REMOVETASKJOB_EXCEPTION = 0x3cf8;

    /** An exception occurred while deleting all the waiting jobs from the TaskJobQueue. */
    public static final int DCA_INTERNALERR_15609_22_TASKJOBQUEUE_CLEARALLWAITINGTASKS_INDEXOUTOFBOUNDEXCEPTION = 0x3cf9;

    /** An exception occurred while deleting all the waiting jobs from the TaskJobQueue. */
    public static final int DCA_INTERNALERR_15610_22_TASKJOBQUEUE_CLEARALLWAITINGTASKS_EXCEPTION = 0x3cfa;

    /**
     * An exception occurred while checking whether the queue is empty.
     * Queue:Failure during queue to check if it is empty or not.
     */
    public static final int DCA_INTERNALERR_15611_22_QUEUE_ISEMPTY_EXCEPTION = 0x3cfb;

    /**
     * An exception occurred while getting the number of elements in the queue.
     * Queue:Failure during queue value size acquisition
     */
    public static final int DCA_INTERNALERR_15612_22_QUEUE_SIZE_EXCEPTION = 0x3cfc;

    /**
     * An invalid argument was given while adding data to the queue.
     * Queue:Invalid function argument during adding queue
     */
    public static final int DCA_INTERNALERR_15613_22_QUEUE_ENQUEUE_INVALIDFUNCTIONARGUMENT = 0x3cfd;

    /**
     * An error occurred while adding data to the queue.
     * Queue:Failure in adding value in queue
     */
    public static final int DCA_INTERNALERR_15614_22_QUEUE_ENQUEUE_EXCEPTION = 0x3cfe;

    /**
     * An error occurred while getting data from an empty queue.
     * Queue:Array index out of bounds during queue value retrieval
     */
    public static final int DCA_INTERNALERR_15615_22_QUEUE_DEQUEUE_INDEXOUTOFBOUNDEXCEPTION = 0x3cff;

    /**
     * An error occurred while getting data from the queue.
     * Queue:Failure during queue value retrieval
     */
    public static final int DCA_INTERNALERR_15616_22_QUEUE_DEQUEUE_EXCEPTION = 0x3d00;

    /**
     * An error occurred while discarding all the elements of the queue.
     * Queue:Failure during clearing queue
     */
    public static final int DCA_INTERNALERR_15617_22_QUEUE_CLEAR_EXCEPTION = 0x3d01;

    /** The Job Queue List in the TaskJobQueue was empty while removing a job. */
    public static final int DCA_INTERNALERR_15618_22_TASKJOBQUEUE_REMOVETASKJOB_EMPTYJOBQUEUELIST = 0x3d02;

    /** The backup execution process failed. */
    public static final int DCA_INTERNALERR_15619_22_BACKUP_DOBACKUP_EXCEPTION = 0x3d03;

    /** Failed to add a backup request. */
    public static final int DCA_INTERNALERR_15620_22_BACKUPPERIODICTASK_ADDBACKUPREQ_QUEUEEXCEPTION = 0x3d04;

    /** A queue exception occurred in the run method of the backup manager thread. */
    public static final int DCA_INTERNALERR_15621_22_BACKUPPERIODICTASK_RUN_QUEUEEXCEPTION = 0x3d05;

    /** An attempt of starting the child process monitor class instance failed. */
    public static final int DCA_INTERNALERR_15622_22_DCACHILDPROCESSMNG_START_ILLEGALTHREADSTATEEXCEPTION = 0x3d06;

    /** An Exception has occurred during the starting process of the child process monitor class instance failed. */
    public static final int DCA_INTERNALERR_15623_22_DCACHILDPROCESSMNG_START_EXCEPTION = 0x3d07;

    /** An Exception has occurred during the ending process of the child process monitor class instance. */
    public static final int DCA_INTERNALERR_15624_22_DCACHILDPROCESSMNG_STOP_EXCEPTION = 0x3d08;

    /** An Exception has occurred while the child process monitor class stopped each service. */
    public static final int DCA_INTERNALERR_15625_22_DCACHILDPROCESSMNG_STOPSERVICE_EXCEPTION = 0x3d09;

    /** An Exception has occurred while the child process monitor class changed each setting information. */
    public static final int DCA_INTERNALERR_15626_22_DCACHILDPROCESSMNG_SETTINGCHANGE_EXCEPTION = 0x3d0a;

    /** An Exception has occurred while the child process monitor class paused each service. */
    public static final int DCA_INTERNALERR_15627_22_DCACHILDPROCESSMNG_PAUSESERVICE_EXCEPTION = 0x3d0b;

    /** An Exception has occurred while the child process monitor class restarted each service. */
    public static final int DCA_INTERNALERR_15628_22_DCACHILDPROCESSMNG_RESTARTSERVICE_EXCEPTION = 0x3d0c;

    /** An Exception has occurred while the child process monitor class restored each setting information. */
    public static final int DCA_INTERNALERR_15629_22_DCACHILDPROCESSMNG_SETTINGRESTORE_EXCEPTION = 0x3d0d;

    /** The child process monitor thread has detected the InterruptedException. */
    public static final int DCA_INTERNALERR_15630_22_DCACHILDPROCESSMNG_RUN_INTERRUPTEDEXCEPTION = 0x3d0e;

    /** The child process monitor thread has detected the Exception. */
    public static final int DCA_INTERNALERR_15631_22_DCACHILDPROCESSMNG_RUN_EXCEPTION = 0x3d0f;

    /** There is no reference to the DevSearchTsk (device search thread). (The GetServiceStatus processing in the IP/TCP server) */
    public static final int DCA_INTERNALERR_15632_22_TCPIPSERVERMNG_PROCESSGETSERVICESTATUS_NULLREFERENCEOFDEVSEARCHTSK = 0x3d10;

    /** An Exception has occurred while the child process monitor class starts the initialization process of the counter history getting module. */
    public static final int DCA_INTERNALERR_15633_22_DCACHILDPROCESSMNG_INITCOUNTERHISTORY_EXCEPTION = 0x3d11;

    /** An Exception has occurred while the child process monitor class starts the initialization process of the TC history getting module. */
    public static final int DCA_INTERNALERR_15634_22_DCACHILDPROCESSMNG_INITTCHISTORY_EXCEPTION = 0x3d12;

    /** An invalid counter type was specified for the additing or updating process of the counter history range information. (CounterHistRangeInfoIO, updtDevCntrData method) */
    public static final int DCA_INTERNALERR_15635_22_CNTRHISTRANGEINFOIO_UPDTDEVCNTRDATA_INVALIDCOUNTERTYPE = 0x3d13;

    /** An invalid counter type was specified for the deleting process of the counter history range information. (CounterHistRangeInfoIO, deltDevCntrData method) */
    public static final int DCA_INTERNALERR_15636_22_CNTRHISTRANGEINFOIO_DELTDEVCNTRDATA_INVALIDCOUNTERTYPE = 0x3d14;

    /** The execution on this OS is not supported for the file output process of the counter history range information. (CounterHistRangeInfoIO, getFilePath method) */
    public static final int DCA_INTERNALERR_15637_22_CNTRHISTRANGEINFOIO_GETFLEPATH_OSNOTSUPPORTED = 0x3d15;

    /** An invalid counter type was specified for the getting process of oldest and newest history counter date. (CounterHistRangeInfoIO, getHistRangDate method) */
    public static final int DCA_INTERNALERR_15638_22_CNTRHISTRANGEINFOIO_GETHISTRANGDATE_INVALIDCOUNTERTYPE = 0x3d16;

    /** An invalid counter type was specified for the getting process of the counter history range information. (CounterHistRangeInfoIO, getHistRangDate method) */
    public static final int DCA_INTERNALERR_15639_22_CNTRHISTRANGEINFOIO_GETHISTRANGDATE_INVALIDCOUNTERTYPE = 0x3d17;

    /** An invalid counter type was specified during create a new device information in the counter history range information. (CounterHistRangeInfoIO, createNewDeviceInfo method) */
    public static final int DCA_INTERNALERR_15640_22_CNTRHISTRANGEINFOIO_CREATENEWDEVICEINFO_INVALIDCOUNTERTYPE = 0x3d18;

    /** An invalid counter type was specified during update a new device information in the counter history range information. (CounterHistRangeInfoIO, updateDeviceInfo method) */
    public static final int DCA_INTERNALERR_15641_22_CNTRHISTRANGEINFOIO_UPDATEDEVICEINFO_INVALIDCOUNTERTYPE = 0x3d19;

    /** An exception occurred while updates the counter history range information. */
    public static final int DCA_INTERNALERR_15642_22_CNTRHISTRANGEINFOIO_UPDATEDEVICEINFO_EXCEPTION = 0x3d1a;

}
