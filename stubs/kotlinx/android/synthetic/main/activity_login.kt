// Stand-in for the view accessors that the Kotlin Android Extensions plugin generated (it left Kotlin
// with 1.8 and never ran under Maven): the views of activity_login that login uses.
package kotlinx.android.synthetic.main.activity_login

import android.app.Activity
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.callevo.onewordruapp.R

val Activity.have: TextView get() = findViewById(R.id.have)
val Activity.username: EditText get() = findViewById(R.id.username)
val Activity.login: Button get() = findViewById(R.id.login)
val Activity.email: EditText get() = findViewById(R.id.email)
val Activity.password: EditText get() = findViewById(R.id.password)
