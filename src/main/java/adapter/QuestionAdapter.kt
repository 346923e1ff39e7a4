/*
 * Shows each question's text in an inflated item_question TextView and passes the tapped Question
 * to onQuestionClick; rows follow the list's order by index.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import model.Question
import ru.craftica.girl.skins.R

/**
 * Lists the guide's questions and reports the tapped one.
 */
class QuestionAdapter(
    val questions: List<Question>,
    val onQuestionClick: (Question) -> Unit
) : RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder>() {

    class QuestionViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun getItemCount() = questions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuestionViewHolder {
        val holder = QuestionViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_question, parent, false) as TextView
        )
        // The position is read when the tap happens, not when the holder is made, so a recycled
        // holder reports the question it now shows.
        holder.textView.setOnClickListener {
            onQuestionClick(questions[holder.adapterPosition])
        }
        return holder
    }

    override fun onBindViewHolder(holder: QuestionViewHolder, position: Int) {
        holder.textView.text = questions[position].question
    }
}
