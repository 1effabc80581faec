/*
 * Lets the user pick a Bluetooth printer from bonded and discovered devices, and shows the saved
 * choice. onCreate fetches the system adapter and builds the list over the devices field. It then
 * registers one receiver for adapter state, discovery, found-device and bond broadcasts, and
 * either runs searchDevices or asks for permissions. After that the receiver drives the screen:
 * state changes rebuild the list, discovery events show or hide the spinner, found devices are
 * appended and bond changes refresh the status. selectDevice writes the chosen address and name to
 * MMKV, and initView reads them back.
 */
package com.pelrenia.catering.ui.set.activity

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.hi.dhl.binding.viewbind.ActivityViewBinding
import com.hjq.toast.Toaster
import com.pelrenia.catering.R
import com.pelrenia.catering.databinding.ActivityBluetoothPrintSetBinding
import com.pelrenia.catering.ui.base.BaseActivity
import com.pelrenia.catering.util.MMKVUtil
import com.pelrenia.catering.util.onClick
import com.pelrenia.catering.util.toGone
import com.pelrenia.catering.util.toVisible

/**
 * 蓝牙打印机设置：蓝牙开关，已配对和搜索到的设备（搜索时转菊花）。点一台设备就配对（还没配对时），
 * 并记为打印机（BLUETOOTH_EQUIPMENT_ADDR/NAME），打印时按它连接。
 */
@SuppressLint("MissingPermission")
class BluetoothPrintSetActivity : BaseActivity() {
    private val binding: ActivityBluetoothPrintSetBinding by ActivityViewBinding(ActivityBluetoothPrintSetBinding::class.java, this)
    private var bluetoothAdapter: BluetoothAdapter? = null
    /**
     * Backs the list rows. searchDevices clears and refills it and ACTION_FOUND appends to it, and
     * each change is followed by notifyDataSetChanged so the rows redraw.
     */
    private val devices = ArrayList<BluetoothDevice>()
    val titles = arrayOf("蓝牙打印机设置")

    /** 搜索、配对和读取设备名要的权限：Android 12 起是蓝牙权限，之前是定位权限 */
    private val permissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
    } else {
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
    }

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                // Turning Bluetooth on or off reloads the list: when it is on, the bonded devices
                // plus a fresh discovery; when it is off, an empty list.
                BluetoothAdapter.ACTION_STATE_CHANGED -> searchDevices()
                BluetoothAdapter.ACTION_DISCOVERY_STARTED -> binding.ChrysanthemumView.toVisible()
                BluetoothAdapter.ACTION_DISCOVERY_FINISHED -> binding.ChrysanthemumView.toGone()
                BluetoothDevice.ACTION_FOUND -> {
                    val device = intent.getParcelableExtra<BluetoothDevice>(BluetoothDevice.EXTRA_DEVICE)
                    // Discovery can report the same device more than once, and bonded devices are
                    // already listed, so a device is added only when no entry has its address.
                    if (device != null && devices.none { it.address == device.address }) {
                        devices.add(device)
                        binding.availableEquipmentRecyclerView.bindingAdapter.notifyDataSetChanged()
                    }
                }
                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    // A bond that finishes after selectDevice changes the status from 未配对 to 已配对,
                    // and the rows redraw so their 已配对 suffix follows.
                    initView()
                    binding.availableEquipmentRecyclerView.bindingAdapter.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bluetoothAdapter = ContextCompat.getSystemService(this, BluetoothManager::class.java)?.adapter
        binding.TitleLayout.tvTitleName.text = titles[0]
        binding.TitleLayout.backImageView.onClick { finish() }
        binding.cbSwitch.onClick { switchBluetooth() }
        binding.ChrysanthemumView.toGone()
        binding.availableEquipmentRecyclerView.linear().setup {
            addType<BluetoothDevice>(android.R.layout.simple_list_item_2)
            onCreate {
                // getModel runs when the row is clicked, not when the holder is created, so it
                // picks up whichever device the row shows at that moment.
                itemView.setOnClickListener { selectDevice(getModel()) }
            }
            onBind {
                val device = getModel<BluetoothDevice>()
                // A device with a null name shows its address here; text2 appends 已配对 only for
                // bonded devices.
                findView<TextView>(android.R.id.text1).text = device.name ?: device.address
                findView<TextView>(android.R.id.text2).text =
                    device.address + if (device.bondState == BluetoothDevice.BOND_BONDED) "  已配对" else ""
            }
        }.models = devices
        // Without an adapter the receiver is never registered, and onDestroy returns early on the
        // same null check, so unregisterReceiver is only reached after a registration.
        if (bluetoothAdapter == null) {
            Toaster.show("本设备不支持蓝牙")
            return
        }
        val filter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_STARTED)
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED)
        filter.addAction(BluetoothDevice.ACTION_FOUND)
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
        registerReceiver(receiver, filter)
        if (hasPermission()) {
            searchDevices()
        } else {
            // switchBluetooth also uses request code 1, and onRequestPermissionsResult does not
            // check the code, so a grant from either request leads to searchDevices.
            ActivityCompat.requestPermissions(this, permissions, 1)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Every requested permission must be granted. An empty result, as when the request is
        // interrupted, counts as refused.
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            searchDevices()
        } else {
            Toaster.show("没有蓝牙权限，无法搜索打印机")
        }
    }

    /**
     * 打印机一栏显示记下的设备名（没有名字时显示地址），状态一栏显示它是否已配对
     */
    private fun initView() {
        val adapter = bluetoothAdapter ?: return
        binding.cbSwitch.setImageResource(if (adapter.isEnabled) R.drawable.set_on else R.drawable.set_off)
        val addr = MMKVUtil.instance.decodeString("BLUETOOTH_EQUIPMENT_ADDR", "")
        val name = MMKVUtil.instance.decodeString("BLUETOOTH_EQUIPMENT_NAME", "")
        binding.tvShowPrintName.text = name.ifEmpty { addr }
        // Worked cases: with no address saved the status is empty; a saved address found in
        // bondedDevices while Bluetooth is on gives 已配对; the same address with Bluetooth off, or
        // one not yet bonded, gives 未配对.
        binding.tvShowPrintStatus.text = when {
            addr.isEmpty() -> ""
            adapter.isEnabled && adapter.bondedDevices.any { it.address == addr } -> "已配对"
            else -> "未配对"
        }
    }

    /**
     * 列出已配对的设备，再搜索附近的设备（蓝牙关着时列表为空）
     */
    private fun searchDevices() {
        val adapter = bluetoothAdapter ?: return
        // Broadcasts can also reach this method, so it checks permission again before touching
        // bonded devices or discovery.
        if (!hasPermission()) return
        initView()
        devices.clear()
        if (adapter.isEnabled) {
            // Bonded devices go in first. Discovery then appends the rest through ACTION_FOUND,
            // whose address check skips the bonded ones.
            devices.addAll(adapter.bondedDevices)
            // A discovery that is already running is not restarted, so repeated state broadcasts
            // do not start it over.
            if (!adapter.isDiscovering) {
                adapter.startDiscovery()
            }
        }
        binding.availableEquipmentRecyclerView.bindingAdapter.notifyDataSetChanged()
    }

    private fun hasPermission() = permissions.all { ContextCompat.checkSelfPermission(this, it) == PackageManager.PERMISSION_GRANTED }

    private fun switchBluetooth() {
        val adapter = bluetoothAdapter ?: return
        if (!hasPermission()) {
            ActivityCompat.requestPermissions(this, permissions, 1)
            return
        }
        if (adapter.isEnabled) {
            // Bluetooth is turned off directly but turned on through the system prompt. Either
            // way, the ACTION_STATE_CHANGED broadcast then reloads the list.
            adapter.disable()
        } else {
            startActivity(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
        }
    }

    private fun selectDevice(device: BluetoothDevice) {
        // Discovery is stopped first because it slows down bonding and connecting.
        bluetoothAdapter?.cancelDiscovery()
        if (device.bondState != BluetoothDevice.BOND_BONDED) {
            device.createBond()
        }
        // The choice is saved at once, even while a bond is still pending. The status shows 未配对
        // until the bond broadcast arrives.
        MMKVUtil.instance.encode("BLUETOOTH_EQUIPMENT_ADDR", device.address)
        // A device with no name is saved with an empty name, so initView shows its address
        // instead.
        MMKVUtil.instance.encode("BLUETOOTH_EQUIPMENT_NAME", device.name ?: "")
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        val adapter = bluetoothAdapter ?: return
        // On newer Android, cancelDiscovery needs the scan permission, so it is only called when
        // the permissions are held.
        if (hasPermission()) {
            adapter.cancelDiscovery()
        }
        unregisterReceiver(receiver)
    }

    companion object {
        /**
         * type is 1 from PrintSetActivity; the screen does not depend on it.
         */
        @JvmStatic
        fun startActivity(activity: BaseActivity, type: Int) {
            activity.startActivity(Intent(activity, BluetoothPrintSetActivity::class.java))
        }
    }
}
