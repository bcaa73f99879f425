/*
 * Supplies a base class that receives the outcome of web service operations, with one result
 * method and one error method per operation. Each result method takes the matching nested
 * ServiceStub response type, and each error method takes an Exception. Every one of these methods
 * has an empty body, so a subclass overrides only the pairs it needs, and any outcome it does not
 * override is dropped with no effect. The class is declared abstract but has no abstract methods,
 * so even an anonymous subclass with no overrides compiles. The only state is clientData: it is
 * set at construction and read back through getClientData, and this class never uses it otherwise.
 * Method names join receiveResult or receiveError to the operation name exactly as spelled,
 * including mixed case such as kM versus km. An override whose name differs even by case becomes a
 * new method that is never called in place of the empty one, and marking overrides with @Override
 * makes the compiler catch that mismatch.
 */
package kmbt.DCA.CSRCWebIF;

/**
 *  ServiceCallbackHandler Callback class, Users can extend this class and implement
 *  their own receiveResult and receiveError methods.
 */
public abstract class ServiceCallbackHandler {
    /**
     * The field is protected and not final, so subclasses in any package can read or replace it
     * directly at any time. getClientData returns whatever is stored at the moment it is called,
     * not necessarily the value given to the constructor. It defaults to null when the no-argument
     * constructor is used.
     */
    protected Object clientData;

    /**
     * User can pass in any object that needs to be accessed once the
     * Web service call is finished and appropriate method of this CallBack is called.
     * @param clientData Object mechanism by which the user can pass in user data
     * that will be available at the time this callback is called.
     */
    public ServiceCallbackHandler(Object clientData) {
        // The reference is stored as given, with no copy and no null check. Passing null leaves
        // the object in the same state as the no-argument constructor. Because only the reference
        // is kept, later changes the caller makes to that object are visible through
        // getClientData.
        this.clientData = clientData;
    }

    /**
     * Please use this constructor if you don't want to set any clientData
     */
    public ServiceCallbackHandler() {
        // Assigning null here matches the default Java gives an object field, so behaviour would
        // be the same without this line. Afterwards getClientData returns null until a subclass
        // assigns the protected field.
        this.clientData = null;
    }

    /**
     * Get the client data
     */
    public Object getClientData() {
        // Returns the stored reference itself, typed as Object, so a subclass must cast it back to
        // the type that was passed in. A cast to the wrong type throws ClassCastException. The
        // result is null when the no-argument constructor was used or null was passed in, so check
        // for null before dereferencing.
        return clientData;
    }


    /**
     * call back method for kmGetDCAInfoListEX283 method
     * @param result ServiceStub.KmGetDCAInfoListEX283Response
     */
    public void receiveResultkmGetDCAInfoListEX283(
        ServiceStub.KmGetDCAInfoListEX283Response result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetDCAInfoListEX283(java.lang.Exception e) {
    }

    /**
     * call back method for kmSetDCAInfo method
     * @param result ServiceStub.KmSetDCAInfoResponse
     */
    public void receiveResultkmSetDCAInfo(ServiceStub.KmSetDCAInfoResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmSetDCAInfo(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetDCADeviceDataRSA method
     * @param result ServiceStub.KmGetDCADeviceDataRSAResponse
     */
    public void receiveResultkmGetDCADeviceDataRSA(
        ServiceStub.KmGetDCADeviceDataRSAResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetDCADeviceDataRSA(java.lang.Exception e) {
    }

    /**
     * call back method for kmSetDCADeviceDataRSA method
     * @param result ServiceStub.KmSetDCADeviceDataRSAResponse
     */
    public void receiveResultkmSetDCADeviceDataRSA(
        ServiceStub.KmSetDCADeviceDataRSAResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmSetDCADeviceDataRSA(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetUpdateFile method
     * @param result ServiceStub.KmGetUpdateFileResponse
     */
    public void receiveResultkmGetUpdateFile(ServiceStub.KmGetUpdateFileResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetUpdateFile(java.lang.Exception e) {
    }

    /**
     * call back method for kmSetDCAStatus method
     * @param result ServiceStub.KmSetDCAStatusResponse
     */
    public void receiveResultkmSetDCAStatus(ServiceStub.KmSetDCAStatusResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmSetDCAStatus(java.lang.Exception e) {
    }

    /**
     * call back method for kmLogoutUser method
     * @param result ServiceStub.KmLogoutUserResponse
     */
    public void receiveResultkmLogoutUser(ServiceStub.KmLogoutUserResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmLogoutUser(java.lang.Exception e) {
    }

    /**
     * call back method for kmCreateRSAEdgeJobEX2220 method
     * @param result ServiceStub.KmCreateRSAEdgeJobEX2220Response
     */
    public void receiveResultkmCreateRSAEdgeJobEX2220(
        ServiceStub.KmCreateRSAEdgeJobEX2220Response result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmCreateRSAEdgeJobEX2220(java.lang.Exception e) {
    }

    /**
     * call back method for kmDeleteDCAInfo method
     * @param result ServiceStub.KmDeleteDCAInfoResponse
     */
    public void receiveResultkmDeleteDCAInfo(ServiceStub.KmDeleteDCAInfoResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmDeleteDCAInfo(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetDCAInfoList method
     * @param result ServiceStub.KmGetDCAInfoListResponse
     */
    public void receiveResultkmGetDCAInfoList(ServiceStub.KmGetDCAInfoListResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetDCAInfoList(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetDCAPluginFiles method
     * @param result ServiceStub.KmGetDCAPluginFilesResponse
     */
    public void receiveResultkmGetDCAPluginFiles(
        ServiceStub.KmGetDCAPluginFilesResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetDCAPluginFiles(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetDCAInfoListEX29R1 method
     * @param result ServiceStub.KmGetDCAInfoListEX29R1Response
     */
    public void receiveResultkmGetDCAInfoListEX29R1(
        ServiceStub.KmGetDCAInfoListEX29R1Response result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetDCAInfoListEX29R1(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetDCADeviceDataEX29R1SP7 method
     * @param result ServiceStub.KmGetDCADeviceDataEX29R1SP7Response
     */
    public void receiveResultkmGetDCADeviceDataEX29R1SP7(
        ServiceStub.KmGetDCADeviceDataEX29R1SP7Response result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetDCADeviceDataEX29R1SP7(java.lang.Exception e) {
    }

    /**
     * call back method for kmCreateDCAInfo method
     * @param result ServiceStub.KmCreateDCAInfoResponse
     */
    public void receiveResultkmCreateDCAInfo(ServiceStub.KmCreateDCAInfoResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmCreateDCAInfo(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetDCADeviceDataEX2100 method
     * @param result ServiceStub.KmGetDCADeviceDataEX2100Response
     */
    public void receiveResultkmGetDCADeviceDataEX2100(
        ServiceStub.KmGetDCADeviceDataEX2100Response result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetDCADeviceDataEX2100(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetDCADeviceData method
     * @param result ServiceStub.KmGetDCADeviceDataResponse
     */
    public void receiveResultkmGetDCADeviceData(
        ServiceStub.KmGetDCADeviceDataResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetDCADeviceData(java.lang.Exception e) {
    }

    /**
     * call back method for kMSetDCABackupConfig method
     * @param result ServiceStub.KMSetDCABackupConfigResponse
     */
    public void receiveResultkMSetDCABackupConfig(
        ServiceStub.KMSetDCABackupConfigResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkMSetDCABackupConfig(java.lang.Exception e) {
    }

    /**
     * call back method for kmDeleteRSAEdgeJobInfoEX2220 method
     * @param result ServiceStub.KmDeleteRSAEdgeJobInfoEX2220Response
     */
    public void receiveResultkmDeleteRSAEdgeJobInfoEX2220(
        ServiceStub.KmDeleteRSAEdgeJobInfoEX2220Response result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmDeleteRSAEdgeJobInfoEX2220(java.lang.Exception e) {
    }

    /**
     * call back method for kmSetDCADeviceDataEX2100R1 method
     * @param result ServiceStub.KmSetDCADeviceDataEX2100R1Response
     */
    public void receiveResultkmSetDCADeviceDataEX2100R1(
        ServiceStub.KmSetDCADeviceDataEX2100R1Response result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmSetDCADeviceDataEX2100R1(java.lang.Exception e) {
    }

    /**
     * call back method for kmSetDCADeviceDataEX2170 method
     * @param result ServiceStub.KmSetDCADeviceDataEX2170Response
     */
    public void receiveResultkmSetDCADeviceDataEX2170(
        ServiceStub.KmSetDCADeviceDataEX2170Response result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmSetDCADeviceDataEX2170(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetDCAPeriodicJob method
     * @param result ServiceStub.KmGetDCAPeriodicJobResponse
     */
    public void receiveResultkmGetDCAPeriodicJob(
        ServiceStub.KmGetDCAPeriodicJobResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetDCAPeriodicJob(java.lang.Exception e) {
    }

    /**
     * call back method for kmDownloadFileGeneral method
     * @param result ServiceStub.KmDownloadFileGeneralResponse
     */
    public void receiveResultkmDownloadFileGeneral(
        ServiceStub.KmDownloadFileGeneralResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmDownloadFileGeneral(java.lang.Exception e) {
    }

    /**
     * call back method for kmCreateDCACoreJob method
     * @param result ServiceStub.KmCreateDCACoreJobResponse
     */
    public void receiveResultkmCreateDCACoreJob(
        ServiceStub.KmCreateDCACoreJobResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmCreateDCACoreJob(java.lang.Exception e) {
    }

    /**
     * call back method for kmDeleteDCACoreJob method
     * @param result ServiceStub.KmDeleteDCACoreJobResponse
     */
    public void receiveResultkmDeleteDCACoreJob(
        ServiceStub.KmDeleteDCACoreJobResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmDeleteDCACoreJob(java.lang.Exception e) {
    }

    /**
     * call back method for kmSetDCADeviceDataEx2100 method
     * @param result ServiceStub.KmSetDCADeviceDataEx2100Response
     */
    public void receiveResultkmSetDCADeviceDataEx2100(
        ServiceStub.KmSetDCADeviceDataEx2100Response result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmSetDCADeviceDataEx2100(java.lang.Exception e) {
    }

    /**
     * call back method for kmSetDCACoreJob method
     * @param result ServiceStub.KmSetDCACoreJobResponse
     */
    public void receiveResultkmSetDCACoreJob(ServiceStub.KmSetDCACoreJobResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmSetDCACoreJob(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetCenterID method
     * @param result ServiceStub.KmGetCenterIDResponse
     */
    public void receiveResultkmGetCenterID(ServiceStub.KmGetCenterIDResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetCenterID(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetDCADeviceDataEX2100R1 method
     * @param result ServiceStub.KmGetDCADeviceDataEX2100R1Response
     */
    public void receiveResultkmGetDCADeviceDataEX2100R1(
        ServiceStub.KmGetDCADeviceDataEX2100R1Response result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetDCADeviceDataEX2100R1(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetDCAInfoListEX282 method
     * @param result ServiceStub.KmGetDCAInfoListEX282Response
     */
    public void receiveResultkmGetDCAInfoListEX282(
        ServiceStub.KmGetDCAInfoListEX282Response result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetDCAInfoListEX282(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetDCAInfoListEX281 method
     * @param result ServiceStub.KmGetDCAInfoListEX281Response
     */
    public void receiveResultkmGetDCAInfoListEX281(
        ServiceStub.KmGetDCAInfoListEX281Response result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetDCAInfoListEX281(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetOfficeID method
     * @param result ServiceStub.KmGetOfficeIDResponse
     */
    public void receiveResultkmGetOfficeID(ServiceStub.KmGetOfficeIDResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetOfficeID(java.lang.Exception e) {
    }

    /**
     * call back method for kMGetDCABackupConfig method
     * @param result ServiceStub.KMGetDCABackupConfigResponse
     */
    public void receiveResultkMGetDCABackupConfig(
        ServiceStub.KMGetDCABackupConfigResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkMGetDCABackupConfig(java.lang.Exception e) {
    }

    /**
     * call back method for kmSetDCADeviceData method
     * @param result ServiceStub.KmSetDCADeviceDataResponse
     */
    public void receiveResultkmSetDCADeviceData(
        ServiceStub.KmSetDCADeviceDataResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmSetDCADeviceData(java.lang.Exception e) {
    }

    /**
     * call back method for kmSysReqSendEmailEx2102 method
     * @param result ServiceStub.KmSysReqSendEmailEx2102Response
     */
    public void receiveResultkmSysReqSendEmailEx2102(
        ServiceStub.KmSysReqSendEmailEx2102Response result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmSysReqSendEmailEx2102(java.lang.Exception e) {
    }

    /**
     * call back method for kmLoginUser method
     * @param result ServiceStub.KmLoginUserResponse
     */
    public void receiveResultkmLoginUser(ServiceStub.KmLoginUserResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmLoginUser(java.lang.Exception e) {
    }

    /**
     * call back method for kmSysReqSendEmail2 method
     * @param result ServiceStub.KmSysReqSendEmail2Response
     */
    public void receiveResultkmSysReqSendEmail2(
        ServiceStub.KmSysReqSendEmail2Response result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmSysReqSendEmail2(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetSEID method
     * @param result ServiceStub.KmGetSEIDResponse
     */
    public void receiveResultkmGetSEID(ServiceStub.KmGetSEIDResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetSEID(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetServerTime method
     * @param result ServiceStub.KmGetServerTimeResponse
     */
    public void receiveResultkmGetServerTime(ServiceStub.KmGetServerTimeResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetServerTime(java.lang.Exception e) {
    }

    /**
     * call back method for kmSysReqSendEmail method
     * @param result ServiceStub.KmSysReqSendEmailResponse
     */
    public void receiveResultkmSysReqSendEmail(
        ServiceStub.KmSysReqSendEmailResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmSysReqSendEmail(java.lang.Exception e) {
    }

    /**
     * call back method for kmSetDCADeviceDataEX2101 method
     * @param result ServiceStub.KmSetDCADeviceDataEX2101Response
     */
    public void receiveResultkmSetDCADeviceDataEX2101(
        ServiceStub.KmSetDCADeviceDataEX2101Response result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmSetDCADeviceDataEX2101(java.lang.Exception e) {
    }

    /**
     * call back method for kmUploadGeneral method
     * @param result ServiceStub.KmUploadGeneralResponse
     */
    public void receiveResultkmUploadGeneral(ServiceStub.KmUploadGeneralResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmUploadGeneral(java.lang.Exception e) {
    }

    /**
     * call back method for kmSetDCAJobStatus method
     * @param result ServiceStub.KmSetDCAJobStatusResponse
     */
    public void receiveResultkmSetDCAJobStatus(
        ServiceStub.KmSetDCAJobStatusResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmSetDCAJobStatus(java.lang.Exception e) {
    }

    /**
     * call back method for dummyMethod method
     * @param result ServiceStub.DummyMethodResponse
     */
    public void receiveResultdummyMethod(ServiceStub.DummyMethodResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrordummyMethod(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetCustomerID method
     * @param result ServiceStub.KmGetCustomerIDResponse
     */
    public void receiveResultkmGetCustomerID(ServiceStub.KmGetCustomerIDResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetCustomerID(java.lang.Exception e) {
    }

    /**
     * call back method for kmMigrateAgentDevice method
     * @param result ServiceStub.KmMigrateAgentDeviceResponse
     */
    public void receiveResultkmMigrateAgentDevice(
        ServiceStub.KmMigrateAgentDeviceResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmMigrateAgentDevice(java.lang.Exception e) {
    }

    /**
     * call back method for kmSetDCADeviceDataEX29R1SP7 method
     * @param result ServiceStub.KmSetDCADeviceDataEX29R1SP7Response
     */
    public void receiveResultkmSetDCADeviceDataEX29R1SP7(
        ServiceStub.KmSetDCADeviceDataEX29R1SP7Response result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmSetDCADeviceDataEX29R1SP7(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetDCAJob method
     * @param result ServiceStub.KmGetDCAJobResponse
     */
    public void receiveResultkmGetDCAJob(ServiceStub.KmGetDCAJobResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetDCAJob(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetDCACoreJob method
     * @param result ServiceStub.KmGetDCACoreJobResponse
     */
    public void receiveResultkmGetDCACoreJob(ServiceStub.KmGetDCACoreJobResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetDCACoreJob(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetDepartmentID method
     * @param result ServiceStub.KmGetDepartmentIDResponse
     */
    public void receiveResultkmGetDepartmentID(ServiceStub.KmGetDepartmentIDResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetDepartmentID(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetSEInfo method
     * @param result ServiceStub.KmGetSEInfoResponse
     */
    public void receiveResultkmGetSEInfo(ServiceStub.KmGetSEInfoResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetSEInfo(java.lang.Exception e) {
    }

    /**
     * call back method for kmDownloadGeneral method
     * @param result ServiceStub.KmDownloadGeneralResponse
     */
    public void receiveResultkmDownloadGeneral(
        ServiceStub.KmDownloadGeneralResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmDownloadGeneral(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetDCAPluginFileNameList method
     * @param result ServiceStub.KmGetDCAPluginFileNameListResponse
     */
    public void receiveResultkmGetDCAPluginFileNameList(
        ServiceStub.KmGetDCAPluginFileNameListResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetDCAPluginFileNameList(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetRSAPeriodicJobInfoListEX2220 method
     * @param result ServiceStub.KmGetRSAPeriodicJobInfoListEX2220Response
     */
    public void receiveResultkmGetRSAPeriodicJobInfoListEX2220(
        ServiceStub.KmGetRSAPeriodicJobInfoListEX2220Response result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetRSAPeriodicJobInfoListEX2220(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetDCAInfoListEX29 method
     * @param result ServiceStub.KmGetDCAInfoListEX29Response
     */
    public void receiveResultkmGetDCAInfoListEX29(
        ServiceStub.KmGetDCAInfoListEX29Response result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetDCAInfoListEX29(java.lang.Exception e) {
    }

    /**
     * call back method for kmGetThirdProductInfoList method
     * @param result ServiceStub.KmGetThirdProductInfoListResponse
     */
    public void receiveResultkmGetThirdProductInfoList(
        ServiceStub.KmGetThirdProductInfoListResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmGetThirdProductInfoList(java.lang.Exception e) {
    }

    /**
     * call back method for checkConnection method
     * @param result ServiceStub.CheckConnectionResponse
     */
    public void receiveResultcheckConnection(ServiceStub.CheckConnectionResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorcheckConnection(java.lang.Exception e) {
    }

    /**
     * call back method for kmActivateDCA method
     * @param result ServiceStub.KmActivateDCAResponse
     */
    public void receiveResultkmActivateDCA(ServiceStub.KmActivateDCAResponse result) {
    }

    /**
     * Error handler
     * @param e java.lang.Exception
     */
    public void receiveErrorkmActivateDCA(java.lang.Exception e) {
    }
}
