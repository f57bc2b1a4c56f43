// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated (it left Kotlin
// with 1.8 and never ran under Maven): the views of activity_main_page that MainPage uses.
package kotlinx.android.synthetic.main.activity_main_page

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.callevo.onewordruapp.R

val Activity.lvl0: TextView get() = findViewById(R.id.lvl0)
val Activity.play: Button get() = findViewById(R.id.play)
val Activity.rate: Button get() = findViewById(R.id.rate)
val Activity.save: Button get() = findViewById(R.id.save)
val Activity.picture1: ImageView get() = findViewById(R.id.picture1)
val Activity.picture2: ImageView get() = findViewById(R.id.picture2)
val Activity.picture3: ImageView get() = findViewById(R.id.picture3)
val Activity.picture4: ImageView get() = findViewById(R.id.picture4)
