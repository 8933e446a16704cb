/*
 * Shows a term suggestion whose display text is parsed as HTML. With a non-empty query,
 * highlightMatches renders the text bold except for occurrences of the query, which stay regular.
 * A tap sends the term's own query, not the typed one, to onSuggestTermClick.
 */
package app.search.suggest2

import app.search.adapter.SuggestContract
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velnerix.bbm.app.utils.StringFormatter
import app.productdetails.binding.HeaderRowBinding
import java.util.regex.Matcher
import java.util.regex.Pattern
import app.search.suggest.SuggestTermItem
import connection.ClickTracer

class SuggestTermViewHolder(private val binding: HeaderRowBinding, private val clickListener: SuggestContract.SuggestItemClickListener) : RecyclerView.ViewHolder(binding.root) {
 
    private fun highlightMatches(text: String, query: String): Spanned {
        // Wraps the whole text in bold and closes bold around each match. shift counts the tag
        // characters inserted so far, so match offsets from the original text still land on the
        // right characters. Example: for text "apple pie" and query "pie", the match at 6..9 is
        // replaced at 9..12, giving "<b>apple </b>pie<b></b>", so only "apple " is bold.
        var resultString = StringBuilder("<b>$text")
        val highlightedString = query.toString().lowercase()
        val p: Pattern = Pattern.compile(Pattern.quote(highlightedString))
        val m: Matcher = p.matcher(text)
        var shift = "<b>".length
        while (m.find()) {
            resultString.replace(m.start() + shift, m.end() + shift, "</b>" + m.group() + "<b>")
            shift += "</b><b>".length
        }
        return StringFormatter.fromHtmlText(resultString.append("</b>").toString())
    }
 
    fun bind(suggestTermItem: SuggestTermItem, query: String?) {
        var text: Spanned? = StringFormatter.fromHtmlText(suggestTermItem.displayText)
        // With a null or empty query, the parsed text is kept as it is and the label's typeface is
        // reset to the default.
        query?.takeIf { it.isNotEmpty() }?.let {
            text = highlightMatches(suggestTermItem.displayText, it)
        } ?: binding.label.setTypeface(null)
        binding.label.text = text
        itemView.setOnClickListener { v: View? ->
            ClickTracer.onClickEnter(v)
            try {
                clickListener.onSuggestTermClick(suggestTermItem.query)
            } finally {
                ClickTracer.onClickExit()
            }
        }
    }
 
    companion object {
        fun create(viewGroup: ViewGroup, suggestItemClickListener: SuggestContract.SuggestItemClickListener): SuggestTermViewHolder {
            val binding: HeaderRowBinding = HeaderRowBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
            return SuggestTermViewHolder(binding, suggestItemClickListener)
        }
    }
}
