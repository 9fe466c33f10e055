/*
 * RecyclerView adapter that shows each RoundItem's number in a round badge styled by its status.
 * Rows inflate custom_round_number, and binding sets the number text, then the background and the
 * text color.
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

import app.online.exam.model.RoundItem;

public class RoundNumberAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<RoundItem> items;

    public RoundNumberAdapter(List<RoundItem> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.custom_round_number, parent, false);
        return new RoundNumberViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates RoundNumberViewHolder instances.
        RoundNumberAdapter.RoundNumberViewHolder roundViewHolder = (RoundNumberAdapter.RoundNumberViewHolder) holder;
        final RoundItem round = items.get(position);

        roundViewHolder.numberText.setText(round.number);

        // Status "c" in any case gives the red badge with white text; any other status, such as
        // "a", gives the plain badge with black text.
        if (round.status.equalsIgnoreCase("c")){
            roundViewHolder.numberText.setBackgroundResource(R.drawable.round_red);
            roundViewHolder.numberText.setTextColor(context.getResources().getColor(R.color.white_color));
        }else {
            // Both branches set the background and the color because holders are recycled, and a
            // reused red badge would otherwise keep its style.
            roundViewHolder.numberText.setBackgroundResource(R.drawable.round);
            roundViewHolder.numberText.setTextColor(context.getResources().getColor(R.color.black_color));
        }
    }

    public class RoundNumberViewHolder extends RecyclerView.ViewHolder {

        public TextView numberText;

        public RoundNumberViewHolder(View itemView) {
            super(itemView);

            numberText = itemView.findViewById(R.id.number_text);
        }
    }
}
