/*
 * RecyclerView adapter that shows one result row per ResultItem in the list it was given. Rows are
 * inflated from custom_result without attaching to the parent, and binding copies five fields into
 * the row's text views. The list is kept as passed in, so getItemCount reads its current size.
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

import exam.model.ResultItem;

public class ResultAdapter extends RecyclerView.Adapter{

    public Context context;
    public List<ResultItem> items;

    public ResultAdapter(List<ResultItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_result, parent, false);
        return new ResultViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates ResultViewHolder instances.
        ResultAdapter.ResultViewHolder resultViewHolder = (ResultAdapter.ResultViewHolder) holder;
        final ResultItem result = items.get(position);

        resultViewHolder.examName.setText(result.examName);
        resultViewHolder.subjectName.setText(result.subjectName);
        resultViewHolder.courseName.setText(result.courseName);
        resultViewHolder.totalMarks.setText(result.totalMarks);
        resultViewHolder.obtainedMarks.setText(result.obtainedMarks);
    }

    /**
     * Holds the row's five text views, looked up once per inflated row so that binding does not
     * repeat the lookups.
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder {

        public TextView examName, subjectName, courseName, totalMarks, obtainedMarks;

        public ResultViewHolder(View itemView) {
            super(itemView);

            // View ids do not match field names: subject name goes to user_class_book, course name
            // to user_subject_book, and obtained marks to result_status.
            examName = itemView.findViewById(R.id.exam_name);
            subjectName = itemView.findViewById(R.id.user_class_book);
            courseName = itemView.findViewById(R.id.user_subject_book);
            totalMarks = itemView.findViewById(R.id.total_marks);
            obtainedMarks = itemView.findViewById(R.id.result_status);
        }
    }
}
