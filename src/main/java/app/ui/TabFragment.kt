/*
 * Shows a list of watermark templates in a RecyclerView and passes picks to the host activity
 * through ResultConsumer. The templates are kept as enum ordinals in the arguments bundle, written
 * in init and read back in onViewCreated, so a page re-created with the empty constructor still
 * gets its list.
 */
package app.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.LinearRecyclerBinding
import app.editor.WatermarkAdapter
import app.model.WatermarkTemplate
import com.evrinix.watermakercam.MainActivity2
import com.evrinix.watermakercam.R

/**
 * Shows items in a recycler. The host is a camera screen (MainActivity2 or MainActivity), which
 * receives the picked template.
 */
class TabFragment(index: Int,val items: List<WatermarkTemplate>): Fragment() {

    /** The fragment framework re-creates a page through this; its templates come back from the arguments. */
    constructor() : this(0, emptyList())

    init {
        // For example, templates at ordinals 2 and 5 are stored as [2, 5]. The no-arg constructor
        // stores an empty array, which the framework replaces with the saved arguments when it
        // restores the page.
        arguments = Bundle().apply { putIntArray("templates", items.map { it.ordinal }.toIntArray()) }
    }

    lateinit var binding: LinearRecyclerBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.fragment_tab, container, false)
        val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.tab_rv)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tab_rv))
        val root = view as LinearLayout
        binding = LinearRecyclerBinding(root, recycler)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The host context must implement ResultConsumer or this cast throws, and a missing
        // templates array throws at the !!.
        binding.recycler.adapter = WatermarkAdapter(requireContext(),requireContext() as ResultConsumer,
            requireArguments().getIntArray("templates")!!.map { WatermarkTemplate.values()[it] })
    }
}
