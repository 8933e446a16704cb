/*
 * Shows a full-screen dialog where the user sets quantities for a list of products and then
 * confirms them. The dialog registers itself as the adapter's move listener. Each quantity change
 * is written into the adapter's items and the confirm button is checked again. Confirming passes
 * those same items to SelectionCallback and dismisses the dialog.
 */
package bbm.browse.product.details.view

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.velnerix.bbm.app.domain.model.Product
import connection.ClickTracer
import app.productdetails.binding.BomProductDialogBinding

/**
 * Dialog for displaying bom product selection
 */
class BomProductDialog(
    context: Context,
    private val bomProductDialogAdapter: ReorderableAdapter<Product>,
    private val callback: SelectionCallback
) : Dialog(context), ReorderableAdapter.OnItemMoveListener {

    interface SelectionCallback {
        /**
         * Called when user has confirmed the selection of bom products.
         *
         * @param bomProducts List of selected bom products
         */
        fun onSelectionConfirmed(bomProducts: java.util.ArrayList<Product>)
    }

    private lateinit var binding: BomProductDialogBinding

    private fun onCancelClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            dismissDialog(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun onConfirmClick(view: View) {
        ClickTracer.onClickEnter(view)
        try {
            confirmSelection(view)
        } finally {
            ClickTracer.onClickExit()
        }
    }

    private fun dismissDialog(view: View) {
        dismiss()
    }

    private fun confirmSelection(view: View) {
        callback.onSelectionConfirmed(bomProductDialogAdapter.items)
        dismiss()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // use a linear layout manager
            layoutManager = LinearLayoutManager(context)
            // specify an adapter
            adapter = this@BomProductDialog.bomProductDialogAdapter
            // Set here, before any view holder exists, because adapters such as
            // PricedBomProductDialogAdapter hand this listener to each holder when it is created.
            this@BomProductDialog.bomProductDialogAdapter.setListener(this@BomProductDialog)
        }
    }

    override fun onItemMoved(
        quantity: Int,
        itemIndex: Int
    ) {
        // itemIndex indexes the adapter's items directly and quantity overwrites that product's
        // count in place, so the list passed on confirm already holds the chosen counts.
        bomProductDialogAdapter.items[itemIndex].count = quantity
        // For example, counts 0, 2, 0 enable confirm, while counts that are all zero disable it.
        binding.confirmButton.isEnabled = bomProductDialogAdapter.items.any { it.count > 0 }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before setupRecyclerView and the button setup below, because
        // both read this lateinit field.
        binding = BomProductDialogBinding.inflate(LayoutInflater.from(context))
        setContentView(binding.root)

        window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawableResource(android.R.color.transparent)
        }

        setupRecyclerView()

        binding.cancelButton.setOnClickListener { view -> onCancelClick(view) }
        binding.confirmButton
            .apply {
                // Starts disabled until onItemMoved reports some positive count.
                isEnabled = false
                setOnClickListener { view -> onConfirmClick(view) }
            }
    }
}
