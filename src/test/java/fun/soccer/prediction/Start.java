package fun.soccer.prediction;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric, its host here: the database stand-in is loaded from the seed
 * file named by firebase.database.seed (stubs/seed.json unless given), MainActivity is built, the
 * texts on screen are printed and the window is saved as target/start.png.
 * Run it with: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        System.setProperty("firebase.database.seed", System.getProperty("firebase.database.seed", "stubs/seed.json"));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        TestData.layOut(window);
        for (String text : TestData.texts(window)) {
            System.out.println(text);
        }
        // The same 1080 by 1920 that layOut measures the window to, so the whole window lands on
        // the bitmap.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved the window as target/start.png");
    }
}
