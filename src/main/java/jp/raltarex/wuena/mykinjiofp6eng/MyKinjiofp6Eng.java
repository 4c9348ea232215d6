/*
 * Draws a framed panel with a picture, titles and instructions, and works out pi from the series
 * 8·Σ 1/((4n−3)(4n−1)), adding one term per frame. Each touch moves flag through 0, 1 and 2. At 1
 * the view runs: onDraw calls invalidate itself, so every frame adds a term. At 2 it stops. At 0
 * it clears the count and sum, so the next draw shows the first term again. ct, s and pai keep
 * their values between draws, and the picture's scale comes from the dpi that MainActivity stores.
 */
package jp.raltarex.wuena.mykinjiofp6eng;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

public class MyKinjiofp6Eng extends View {
    private Bitmap bitmap1 = null;
    /**
     * Touch state, cycled by onTouchEvent: 0 means reset, 1 means running and 2 means stopped.
     */
    int flag = 0;
    /**
     * Number of terms summed so far; 0 means none yet, which makes the next draw add the first
     * term.
     */
    int ct = 0;
    /**
     * Running sum of 1/((4n−3)(4n−1)); pai is eight times this.
     */
    double s;
    double pai;
    int count;

    public MyKinjiofp6Eng(Context context) {
        super(context);
        init(context);
    }

    public MyKinjiofp6Eng(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyKinjiofp6Eng(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        // ビットマップの設定
        bitmap1 = BitmapFactory.decodeResource(context.getResources(), R.drawable.gregory);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int i;

        //  背景を塗る
        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setAlpha(50);
        //四角
        canvas.drawRect(this.getWidth()/2 - 360 + 20, this.getHeight()/2 - 600 + 10, this.getWidth()/2 - 360 + 700, this.getHeight()/2 - 600 + 1190, paint);

        paint.setAlpha(10000);
        paint.setColor(Color.BLUE);
        int l=0;
        // Three passes, each inset one pixel further by l, trace the four edges to make a border
        // three pixels thick.
        for (i =0; i < 3; i++){
            canvas.drawLine(this.getWidth()/2 - 360 + 20 + l, this.getHeight()/2 - 600 + 10 + l, this.getWidth()/2 - 360 + 20 + l, this.getHeight()/2 - 600 + 1190 - l, paint);
            canvas.drawLine(this.getWidth()/2 - 360 + 20 + l, this.getHeight()/2 - 600 + 1190 -l, this.getWidth()/2 - 360 + 700 - l, this.getHeight()/2 - 600 + 1190 - l, paint);
            canvas.drawLine(this.getWidth()/2 - 360 + 700 - l, this.getHeight()/2 - 600 + 1190 - l, this.getWidth()/2 - 360 + 700 - l, this.getHeight()/2 - 600 + 10 + l, paint);
            canvas.drawLine(this.getWidth()/2 - 360 + 700 - l, this.getHeight()/2 - 600 + 10 + l, this.getWidth()/2 - 360 + 20 + l, this.getHeight()/2 - 600 + 10 + l, paint);
            l=l+1;
        }

        float scaleWidth=1;
        float scaleHeight=1;
        //画像描画
        // リソースから生成したビットマップをリサイズ
        if (MainActivity.ritsu != 0) {
            // The factor is 320 (DENSITY_XHIGH) divided by the device dpi. On a 480 dpi screen the
            // picture shrinks to about 0.667; on a 320 dpi screen it stays at 1.
            scaleWidth=(float)(DisplayMetrics.DENSITY_XHIGH / (double)MainActivity.ritsu);
            scaleHeight=(float)(DisplayMetrics.DENSITY_XHIGH / (double)MainActivity.ritsu);
        }
        //変換行列を生成
        Matrix mat = new Matrix();
        mat.postScale(scaleWidth, scaleHeight);
        //変換行列に基づき、画像データをリサイズ
        Bitmap rszbitmap1 = Bitmap.createBitmap(bitmap1, 0,0, bitmap1.getWidth(), bitmap1.getHeight(), mat, true);
        // ビットマップが存在する場合描画する
        if (rszbitmap1 != null) {
            canvas.drawBitmap(rszbitmap1, this.getWidth()/2 - 360 + 245, this.getHeight()/2 - 600 + 150, paint);
        }
        paint.setTextSize(35);
        //タイトル表示
        canvas.drawText("【Approximation 6 of Pi by Infinite Series】",  this.getWidth()/2 - 360 + 25, this.getHeight() / 2 - 600 + 80, paint);
        paint.setTextSize(35);
        canvas.drawText("（Find an approximation of pi）",  this.getWidth()/2 - 360 + 105, this.getHeight() / 2 - 600 + 130, paint);


        //コピーライト
        paint.setColor(Color.BLUE);
        paint.setTextSize(30);
        canvas.drawText("Copyright(C) Example Author 2021.9.10", this.getWidth()/2 - 360 + 150, this.getHeight() / 2 - 600 + 1130, paint);

        int k = 4;
        // A draw adds one term only while running, or when none is shown yet (at launch and after
        // a reset), so a redraw while stopped or reset leaves the values as they are.
        if (flag == 1 || ct == 0) {
            ct = ct + 1;//項数カウント

            //演算
            int k1 = k * ct-3;//分母項
            int k2 = k * ct-1;//分母項
            //項毎の加算
            s = s + 1.0 / ((double) k1 * k2);
            pai = 8 * s;
        }

        //黒文字
        paint.setColor(Color.BLACK);

        paint.setTextSize(40);

        //項数
        canvas.drawText("Number of terms =  " + ct+ " ",  this.getWidth()/2 - 360 + 40, this.getHeight()/2 - 600 + 510, paint);

        //項の総和の式表示
        canvas.drawText("Approximation of pi",  this.getWidth()/2 - 360 + 40, this.getHeight() / 2 - 600 + 590, paint);
        canvas.drawText("＝8{1/(1･3)+1/(5･7)+1/(9･11)+･･}",  this.getWidth()/2 - 360 + 60, this.getHeight() / 2 - 600 + 640, paint);

        //近似値表示
        paint.setColor(Color.BLUE);
        // pai is printed in Double's default text form, so the number of digits shown varies.
        canvas.drawText("＝" + pai,  this.getWidth()/2 - 360 + 60, this.getHeight() / 2 - 600 + 690, paint);

        //円周率表示
        paint.setColor(Color.BLACK);
        canvas.drawText("Pi π",  this.getWidth()/2 - 360 + 40, this.getHeight() / 2 - 600 + 790, paint);
        canvas.drawText("＝3.1415926535897932･･･",  this.getWidth()/2 - 360 + 60, this.getHeight() / 2 - 600 + 840, paint);

        paint.setTextSize(30);
        canvas.drawText("Touch the screen to activate.",  this.getWidth()/2 - 360 + 50, this.getHeight()/2 - 600 + 950, paint);
        canvas.drawText("Touch the screen again to stop the auto." ,  this.getWidth()/2 - 360 + 50, this.getHeight()/2 - 600 + 990, paint);
        canvas.drawText("If you touch it further,it will be initialized." ,  this.getWidth()/2 - 360 + 50, this.getHeight()/2 - 600 + 1030, paint);
        canvas.drawText("When the screen goes dark,touch the title bar !" ,  this.getWidth()/2 - 360 + 50, this.getHeight()/2 - 600 + 1070, paint);


        // 再描画
        if (flag == 1) {
            invalidate();
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The modulo keeps flag cycling 0→1→2→0. pai is not cleared at 0, but ct being 0 makes the
        // next draw recompute it from the first term.
        flag++;
        flag = flag % 3;
        if (flag == 0) {
            ct=0;
            s=0;
        }
        invalidate();
        // Returning false means the view gets no further events of that gesture, so each touch
        // advances flag only once.
        return false;
    }


}
