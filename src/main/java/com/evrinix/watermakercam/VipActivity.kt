package com.evrinix.watermakercam

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.VipBinding
import app.editor.PriceAdapter
import app.ui.ResultConsumer
import app.ui.ViewBindingFactory
import app.ui.VipClickListener
import app.ui.VipPlan

/** The VIP plans and the pay button; VIP itself only ever comes from the server's vip_flag. */
class VipActivity : AppCompatActivity() {
    val binding: VipBinding
        get() = holder.value as VipBinding

    private val holder = lazy(ViewBindingFactory(3, this))

    /** The plan the pay button orders; PriceAdapter starts with the third one selected. */
    @JvmField
    var selectedProduct: VipPlan = VipPlan.values()[2]

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val adapter = PriceAdapter()
        adapter.listener = ResultConsumer { plan -> selectedProduct = plan as VipPlan }
        binding.typeRv.layoutManager = LinearLayoutManager(this)
        binding.typeRv.adapter = adapter
        binding.backIv.setOnClickListener(VipClickListener(this, 0))
        binding.protocolTv.setOnClickListener(VipClickListener(this, 1))
        binding.payBtn.setOnClickListener(VipClickListener(this, 2))
    }

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, VipActivity::class.java))
        }
    }
}
