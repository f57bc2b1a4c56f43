// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated (it left Kotlin
// with 1.8 and never ran under Maven): the views of activity_splash_screen that SplashScreen uses.
package kotlinx.android.synthetic.main.activity_splash_screen

import android.app.Activity
import android.widget.ImageView
import android.widget.TextView
import com.callevo.onewordruapp.R

val Activity.textView: TextView get() = findViewById(R.id.textView)
val Activity.textView2: TextView get() = findViewById(R.id.textView2)
val Activity.imageView: ImageView get() = findViewById(R.id.imageView)
