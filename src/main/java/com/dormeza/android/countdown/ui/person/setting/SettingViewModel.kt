/*
 * Exposes version-check results and APK download progress to the settings screen through LiveData.
 * checkVersion and getNewestVersion send the same API request inside BaseViewModel's launch. Each
 * posts its result to its own LiveData, so two observers can react separately. downLoad rejects
 * URLs that don't end in ".apk", posts a loading state and starts a FileDownloader task. That
 * task's listener reports an error or the saved file path through emitMsgUiState into
 * downLoadUiModel. Every update goes through postValue, so values may be set from background
 * threads.
 */
package com.dormeza.android.countdown.ui.person.setting

import android.os.Environment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.elronor.main.http.ApiException
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadSampleListener
import com.liulishuo.filedownloader.FileDownloader
import com.liulishuo.filedownloader.util.FileDownloadUtils
import com.dormeza.android.countdown.http.ServiceCreator
import com.dormeza.android.countdown.http.bean.resp.CheckVersionRespBean
import com.dormeza.android.countdown.http.viewmodel.BaseViewModel
import com.dormeza.android.countdown.utils.shortToast
import java.io.File

class SettingViewModel : BaseViewModel() {

    val ROOT_PATH = Environment.getExternalStorageDirectory().path
    var singleFileSaveName = "counttdown.apk"
    var mSinglePath = FileDownloadUtils.getDefaultSaveRootPath()+ File.separator +"feifei_save"+ File.separator +singleFileSaveName


    private val _checkVersionBean = MutableLiveData<CheckVersionRespBean>()
    val checkVersionBean: LiveData<CheckVersionRespBean> = _checkVersionBean
    fun checkVersion(){
        launch({
            val data =  ServiceCreator.apiService.checkVersion("android","1.0.0").data()
            // The second block passed to launch posts null, so observers of this LiveData must
            // handle a null bean even though the type is non-null.
            _checkVersionBean.postValue(data)
        },{
            _checkVersionBean.postValue(null)
        })
    }

    private val _newestVersionBean = MutableLiveData<CheckVersionRespBean>()
    val newestVersionBean: LiveData<CheckVersionRespBean> = _newestVersionBean
    fun getNewestVersion(){
        launch({
            val data =  ServiceCreator.apiService.checkVersion("android","1.0.0").data()
            _newestVersionBean.postValue(data)
        },{
            _newestVersionBean.postValue(null)
        })
    }

    private val _downLiveDate = MutableLiveData<Boolean>()
    val downLiveDate: LiveData<Boolean> = _downLiveDate
    fun downLoad(checkVersionRespBean: CheckVersionRespBean) {
        // Only the suffix is checked: "…/app.apk" passes, while "…/app.apk?v=2" is rejected. A
        // rejection posts false to downLiveDate and a toast, and never touches downLoadUiModel.
        if (!checkVersionRespBean.fileUrl.endsWith(".apk")){
            _downLiveDate.postValue(false)
            shortToast("非法下载地址")
            return
        }
        // Loading is posted before the task starts so the UI shows progress right away; completed
        // or error later clears it.
        emitMsgUiState(true)
        // generateFilePath joins the external storage root and "countdown". Because setPath gets
        // true below, this path is treated as a directory and the library picks the file name.
        val targetPath = FileDownloadUtils.generateFilePath(Environment.getExternalStorageDirectory().absolutePath, "countdown")
        FileDownloader.getImpl().create(checkVersionRespBean.fileUrl)
            .setPath(targetPath, true)
            .setListener(object : FileDownloadSampleListener() {
                override fun completed(task: BaseDownloadTask) {
                    super.completed(task)
                    // Since the path is a directory, the full file location is the directory plus
                    // the task's file name, e.g. "<root>/countdown/app.apk".
                    emitMsgUiState(false,null,task.path+File.separator+task.filename)
                }

                override fun error(task: BaseDownloadTask, e: Throwable) {
                    super.error(task, e)
                    emitMsgUiState(false,"下载出错",null)
                }
            }).start()
    }

    private val _downLoadUiModel = MutableLiveData<DownLoadUiModel>()
    val downLoadUiModel: LiveData<DownLoadUiModel> = _downLoadUiModel
    /**
     * One immutable state per post, so loading, error and success are replaced together. An error
     * arrives as (false, message, null) and a finished download as (false, null, path).
     */
    data class DownLoadUiModel(
        val showLoading: Boolean,
        val showError: String?,
        val showSuccess: String?
    )
    private fun emitMsgUiState(
        showLoading: Boolean = false,
        showError: String? = null,
        showSuccess: String? = null
    ) {
        val uiModel = DownLoadUiModel(
             showLoading,
             showError,
             showSuccess
        )
        _downLoadUiModel.postValue(uiModel)
    }
}
