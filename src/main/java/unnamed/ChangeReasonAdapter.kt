/*
 * Shows the feedback reasons as tappable tags, each wrapped in a ReasonState that starts unticked,
 * while data filters out the ticked ones on every read. A tap flips that wrapper's flag, redraws
 * only its row and calls onChange so the host can read data again.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import calvavan.hipsworkout.bootyworkout.legworkouts.R
import com.drojian.alpha.feedbacklib.adapter.ReasonType

/** The feedback reasons as tags; a tap ticks or unticks one and reports the change. */
class ChangeReasonAdapter(
    private val landScape: Boolean,
    list: ArrayList<ReasonType>,
    private val onChange: () -> Unit
) : RecyclerView.Adapter<ChangeReasonAdapter.Holder>() {
    val items = ArrayList(list.map { ReasonState(it, false) })

    /** The ticked reasons. */
    val data: List<ReasonType> get() = items.filter { it.selected }.map { it.type }

    /**
     * Refills the existing list rather than replacing it, since items is a val; the whole list is
     * then redrawn.
     */
    fun replaceItems(list: ArrayList<ReasonState>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.tv_reason)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_fb_reason, parent, false)
        return Holder(view)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.text.text = item.type.name
        holder.text.isSelected = item.selected
        holder.itemView.setOnClickListener {
            // Flips the ReasonState captured at bind time, and data reads that same flag back.
            item.selected = !item.selected
            notifyItemChanged(position)
            onChange()
        }
    }

    override fun getItemCount() = items.size
}
