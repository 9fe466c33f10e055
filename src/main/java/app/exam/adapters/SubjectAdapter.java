/*
 * RecyclerView adapter that lists ExamItems, one row per item, showing only each item's exam name.
 * Rows inflate custom_exam, and each holder looks up its single text view once.
 */
package app.exam.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.peldeto.onlineexam.R;

import java.util.List;

import exam.model.ExamItem;

public class SubjectAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<ExamItem> items;

    public SubjectAdapter(List<ExamItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The count comes from the list given to the constructor, which is kept as passed rather
        // than copied.
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_exam, parent, false);
        return new SubjectViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates SubjectViewHolder instances.
        SubjectAdapter.SubjectViewHolder subjectViewHolder = (SubjectAdapter.SubjectViewHolder) holder;
        final ExamItem exam = items.get(position);

        // The exam name goes into the view with id subject_name, and it is the only field bound.
        subjectViewHolder.subjectName.setText(exam.examName);
    }

    public class SubjectViewHolder extends RecyclerView.ViewHolder {

        public TextView subjectName;

        public SubjectViewHolder(View itemView) {
            super(itemView);

            subjectName = itemView.findViewById(R.id.subject_name);
        }
    }
}
