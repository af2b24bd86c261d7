/*
 * Runs a Shadowsocks-based VPN connection for the UI. connect() checks network and region, then
 * loads remote config and an ad while pinging candidate servers at the same time, picks one at
 * random by weight and starts the service. disconnect() stops the service after a short delay and
 * can chain into a fresh connect(). Service callbacks feed stateData and the shared isConnected
 * flag, while errorData carries the numeric codes below. init() must run first so the service
 * binding and the stored context exist.
 */
package com.evrezo.iwifi2023.vm

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.evrezo.iwifi2023.ads.TigaAdManager
import com.evrezo.iwifi2023.base.TigaBaseViewModel
import com.evrezo.iwifi2023.data.TigaLeadersBean
import com.evrezo.iwifi2023.tools.basetools.CustomTools
import com.evrezo.iwifi2023.tools.preference.SS
import com.evrezo.iwifi2023.weight.utils.FirebaseUtils
import com.evrezo.iwifi2023.weight.utils.TigaPullAdUtils
import com.evrezo.iwifi2023.weight.utils.VpnUtils
import com.github.shadowsocks.Core
import com.github.shadowsocks.aidl.IShadowsocksService
import com.github.shadowsocks.aidl.ShadowsocksConnection
import com.github.shadowsocks.bg.BaseService
import com.github.shadowsocks.database.Profile
import com.github.shadowsocks.database.ProfileManager
import java.lang.ref.WeakReference
import java.util.Collections
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

class MainViewModel : TigaBaseViewModel(), ShadowsocksConnection.Callback {
    private var connectJob: Job? = null
    private var disconnectJob: Job? = null
    /**
     * Negative codes posted to errorData; connect() posts 0 on success, so any nonzero value means
     * failure.
     */
    val NO_NETWORK = -1
    val PING_FAILED = -2
    val TIMEOUT = -3
    val IS_CHINA = -4
    private val connection = ShadowsocksConnection()
    var isFail = false
    var isBack = false
    var isReConnect = false
    /**
     * Held weakly so the view model does not keep the context alive; onCleared and onBinderDied
     * use it to unbind or rebind.
     */
    private var contextRef: WeakReference<Context>? = null
    val errorData = MutableLiveData<Int>()
    val stateData = MutableLiveData<BaseService.State>()
    private var openTime = 0L
    var isStopped = false

    companion object {
        /**
         * Shared by every instance; only stateChanged writes it, and selectLocation reads it.
         */
        var isConnected = false
    }

    fun init(context: Context) {
        connection.connect(context, this)
        contextRef = WeakReference(context)
        connection.bandwidthTimeout = 1000
    }

    fun connect() {
        if (!CustomTools.netWorkAvailable()) {
            errorData.postValue(NO_NETWORK)
            return
        }
        if (SS.isChina) {
            errorData.postValue(IS_CHINA)
            return
        }
        openTime = System.currentTimeMillis()
        stateData.postValue(BaseService.State.Connecting)
        // Stays TIMEOUT unless chooseServer returns within the 16 seconds, so a slow ping round is
        // reported as TIMEOUT rather than PING_FAILED.
        var error = TIMEOUT
        connectJob = viewModelScope.launch {
            // The timeout block waits for all three child launches, so because of the 2100 ms
            // delay a connect takes at least about 2.1 seconds even when servers answer fast.
            withTimeoutOrNull(16000) {
                launch {
                    TigaPullAdUtils.initRemoteConfig()
                    delay(2100)
                }
                launch(Dispatchers.IO) {
                    error = chooseServer()
                }
                launch {
                    TigaAdManager.INT_VPN.loadAd()
                }
            }
            if (error != 0) {
                isFail = true
                stateData.postValue(BaseService.State.Stopped)
                errorData.postValue(error)
            } else {
                errorData.postValue(error)
                delay(999)
                isBack = true
                isStopped = false
                Core.startService()
            }
        }
    }


    /**
     * Posts Stopping at once but stops the service only after 2.1 seconds. With isReconnect the
     * full connect flow runs again, so a newly chosen server is picked up.
     */
    fun disconnect(
        isReconnect: Boolean = false,
        isConnectBack: Boolean = false
    ) {
        isReConnect = isReconnect
        stateData.postValue(BaseService.State.Stopping)
        disconnectJob = viewModelScope.launch {
            launch {
                TigaAdManager.INT_VPN.loadAd()
            }
            delay(2100)
            isBack = false
            isStopped = true
            Core.stopService()
            if (isReconnect) {
                connect()
            }else{
                FirebaseUtils.fireBase("cc_ten_1")
            }
        }
    }

    /**
     * A server was chosen on the location screen: a running connection comes back on it, otherwise
     * the choice waits for the next connect.
     */
    fun selectLocation() {
        if (isConnected) {
            disconnect(isReconnect = true)
        }
    }

    /**
     * Cancels whichever job is still running. A cancelled connect falls back to the smart server
     * and Idle. A cancelled disconnect has not yet reached Core.stopService during its delay, so
     * Connected is posted again.
     */
    fun cancel(){
        if (connectJob != null && connectJob!!.isActive){
            VpnUtils.setChoosed(VpnUtils.smartServer)
            connectJob?.cancel()
            isStopped = false
            stateData.postValue(BaseService.State.Idle)
        }

        if (disconnectJob != null && disconnectJob!!.isActive){
            disconnectJob?.cancel()
            isBack = false
            stateData.postValue(BaseService.State.Connected)

        }
    }

    suspend fun chooseServer(): Int {
        val pingServerList = VpnUtils.pingServerList
        if (pingServerList.isNullOrEmpty()) {
            return PING_FAILED
        }
        // A new group starts at every index divisible by 20
        var group = 1
        // Trace: indexes 0, 5, 20, 21 map to groups 1, 2, 2, 3, because group++ returns the old
        // value before it increases. Every group is pinged below either way.
        val map = pingServerList.groupBy { if (it.index%20 == 0) group++ else group}
        // Pings run concurrently, so the result list must be thread-safe
        val succeedList: MutableList<TigaLeadersBean> = Collections.synchronizedList(mutableListOf<TigaLeadersBean>())

        // coroutineScope returns only after every ping coroutine ends, so succeedList is complete
        // before weighting.
        coroutineScope {
            for (item in map.values){
                for (server in item){
                    launch {
                        FirebaseUtils.fireBase("cc_six_1","wi",server.ip)
                        val ping = VpnUtils.ping(server.ip)
                        // Only replies within 0–2000 count, so negative ping results are dropped.
                        if (ping in 0..2000) {
                            FirebaseUtils.fireBase("cc_six_2","wi",server.ip)
                            succeedList.add(server)
                        }
                    }
                }
            }
        }

        val weightServer = getWeightServer(succeedList)
        if (weightServer == null) {
            return PING_FAILED
        } else {
            weightServer.check = true
            setProfile(weightServer)
        }
        return 0
    }

    /**
     * Weighted random pick where a null weight counts as 1. Example: weights [3, null, 2] give a
     * total of 6; randomIndex 0–2 picks the first, 3 the second and 4–5 the third. Returns null
     * only for an empty list.
     */
    private fun getWeightServer(succeedList: MutableList<TigaLeadersBean>): TigaLeadersBean? {
        if (succeedList.isNotEmpty()) {
            FirebaseUtils.fireBase("cc_two_4")
            var allWeight = 0
            succeedList.forEach {
                allWeight += it.weight ?: 1
            }
            // A total of zero or less would make nextInt throw, so the pick falls back to uniform
            // random.
            if (allWeight <= 0) {
                return succeedList.randomOrNull()
            }
            val randomIndex = Random(System.currentTimeMillis()).nextInt(allWeight)
            var weightStart = 0
            succeedList.forEach {
                val weight = it.weight
                if (weight != null) {
                    if (randomIndex in weightStart until weightStart + weight) {
                        return it
                    } else {
                        weightStart += weight
                    }

                } else {
                    if (randomIndex in weightStart until weightStart + 1) {
                        return it
                    } else {
                        weightStart++
                    }
                }
            }
        }
        return null
    }



    /**
     * Saves a new profile built from the config triple (first as password, second as method, third
     * as port) and switches to it by id, ahead of Core.startService in connect().
     */
    private fun setProfile(server: TigaLeadersBean) {
        VpnUtils.setChoosed(server)
        val config = VpnUtils.getServerConfig(server)
        Core.switchProfile(ProfileManager.createProfile(Profile().apply {
            host = server.ip
            name = server.name
            remotePort = config.third
            method = config.second
            password = config.first
        }).id)
    }

    /**
     * Only Connected and Stopped are handled here; the Connecting and Stopping states the UI sees
     * come from connect() and disconnect().
     */
    override fun stateChanged(state: BaseService.State, profileName: String?, msg: String?) {
        if (state == BaseService.State.Connected) {
            isConnected = true
            FirebaseUtils.fireBase("cc_two_3")
            stateData.postValue(state)
        }
        if (state == BaseService.State.Stopped) {
            isConnected = false
            stateData.postValue(state)
        }
    }

    override fun onServiceConnected(service: IShadowsocksService) {
        try {
            // The service's int state is used as an index into State.values(); an out-of-range
            // value throws and is caught below.
            val state = BaseService.State.values()[service.state]
            if (state == BaseService.State.Connected) {
                stateData.postValue(state)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Unbinds from the service if the context is still alive, then drops the reference.
     */
    override fun onCleared() {
        super.onCleared()
        contextRef?.get()?.let {
            connection.disconnect(it)
        }
        contextRef = null
    }

    /**
     * Rebinds after the service process dies; if the context was already collected, nothing
     * happens.
     */
    override fun onBinderDied() {
        contextRef?.get()?.let {
            connection.disconnect(it)
            connection.connect(it, this)
        }
    }
}
