/*
 * Shows the twelve signs as a three-column grid, highlights the one the user taps, and returns the
 * tapped index to the caller when the confirm image is pressed. A tap updates both the activity's
 * selectedPosition, which is used for the result, and the adapter's selectedIndex, which is used
 * for drawing. It then forces a redraw so only that cell is highlighted. The caller looks up its
 * own copy of the image array with the returned index, so the order of signs here must match
 * there.
 */
package solledor.calculate.x.loveyou.activity;

import solledor.calculate.loveyou.R;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.selvarel.BaseActivity;
import net.selvarel.StatusBarHelper;

public class SelectZodiacActivity extends BaseActivity {

    private GridView gridView;
    private ImageView confirmButton;
    private Toolbar toolbar;
    private ZodiacAdapter zodiacAdapter;
    /**
     * -1 means nothing has been tapped yet. Confirming without a tap still returns RESULT_OK with
     * -1, which ZodiacActivity ignores.
     */
    public int selectedPosition = -1;

    /**
     * Parallel to zodiacNames: index i of both arrays describes the same sign. ZodiacActivity's
     * zodiacImages must keep the same order because it is indexed by the returned position.
     */
    Integer[] zodiacImages = {
            R.mipmap.e,//牡羊
            R.mipmap.a_,
            R.mipmap.m,
            R.mipmap.i,
            R.mipmap.x,
            R.mipmap.aa,
            R.mipmap.y,
            R.mipmap.a8,
            R.mipmap.a7,
            R.mipmap.j,
            R.mipmap.d,
            R.mipmap.a6
    };

    String[] zodiacNames = {
            "Aries",
            "Taurus",
            "Gemini",
            "Cancer",
            "Leo",
            "Virgo",
            "Libra",
            "Scorpio",
            "Sagittarius",
            "Capricorn",
            "Aquarius",
            "Pisces"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_);
        StatusBarHelper.setLightMode(this, true);
        StatusBarHelper.setTransparent(this);
        setShowBack(false);

        gridView = findViewById(R.id.et);
        confirmButton = findViewById(R.id.es);
        toolbar = findViewById(R.id.er);
        setupToolbar(this, toolbar);

        // Twelve signs in three columns give four rows.
        gridView.setNumColumns(3);
        gridView.setVerticalSpacing(40);


        zodiacAdapter = new ZodiacAdapter(this);
        gridView.setAdapter(zodiacAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Stored here for the confirm result; the adapter keeps its own copy for drawing.
                selectedPosition = position;
                zodiacAdapter.setSelectedPosition(position);
                // Rebinds the visible cells so the old highlight is removed and the new one is
                // drawn.
                zodiacAdapter.notifyDataSetChanged();
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Example: tapping the third cell returns position 2, and the caller then shows
                // zodiacImages[2].
                intent.putExtra("position", selectedPosition);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    class ZodiacViewHolder {
        ImageView icon;
        TextView label;
        RelativeLayout background;
    }

    /**
     * Backed by zodiacImages, but getView ignores the item objects and reads both parallel arrays
     * by position.
     */
    class ZodiacAdapter extends ArrayAdapter {

        private int selectedIndex = -1;
        Context context;

        public ZodiacAdapter(Context context) {
            super(context, R.layout.aw, zodiacImages);
            this.context = context;
        }

        public void setSelectedPosition(int position) {
            selectedIndex = position;
        }

        @Override
        public int getCount() {
            // Always 12, so positions 0 to 11 index both arrays.
            return zodiacImages.length;
        }

        @Override
        public Object getItem(int i) {
            return super.getItem(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled cells reuse the ViewHolder stored as the view tag, so findViewById runs
            // only when a cell is first inflated.
            ZodiacViewHolder holder;
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                convertView = inflater.inflate(R.layout.aw, null);

                holder = new ZodiacViewHolder();
                holder.label = convertView.findViewById(R.id.g2);
                holder.icon = convertView.findViewById(R.id.g0);
                holder.background = convertView.findViewById(R.id.g1);

                convertView.setTag(holder);
            } else {
                holder = (ZodiacViewHolder) convertView.getTag();
            }

            // Both branches set the background and text colour because a recycled cell may still
            // carry the previous highlight.
            if (selectedIndex == position) {
                holder.background.setBackgroundResource(R.drawable.bj);
                holder.label.setTextColor(Color.WHITE);
            } else {
                holder.background.setBackgroundResource(R.drawable.bk);
                // Resources.getColor(int, Theme) exists from API 23; older devices fall back to
                // the single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    holder.label.setTextColor(getContext().getResources().getColor(R.color.b1, null));
                } else {
                    holder.label.setTextColor(getContext().getResources().getColor(R.color.b1));
                }
            }

            holder.label.setText(zodiacNames[position]);
            holder.icon.setImageResource(zodiacImages[position]);
            return convertView;
        }
    }

}
