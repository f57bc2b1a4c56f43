/*
 * Lets a player sign in, register or sign out with Firebase email authentication, then opens
 * MainActivity. One button and a toggle label share the screen. The label text of `have` records
 * which mode is shown, and the button's handler branches on that text and on the user found when
 * the screen was created. Registration is refused below saved level 10. A successful registration
 * copies the locally saved level and coins, plus the email and name, under the new user's id in
 * the database.
 */
package com.callevo.onewordruapp

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import kotlinx.android.synthetic.main.activity_login.*

class login : AppCompatActivity() {
    @JvmField
    val mAuth: FirebaseAuth = FirebaseAuth.getInstance()
    // Points at the database root, so each user's record is a direct child keyed by their id.
    var database: DatabaseReference  =  FirebaseDatabase.getInstance().getReference()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        // Read once here; the button handler keeps using this value, so the screen's mode is fixed
        // for the life of this activity instance.
        val currentUser = mAuth.getCurrentUser()


        // The label text is the mode flag: "Don't have an account?" means login mode and the other
        // text means register mode, so the comparison in the button handler must match the texts
        // set here.
        findViewById<TextView>(R.id.have).setOnClickListener {
            if(have.text == "Don't have an account?"){
                username.visibility= View.VISIBLE
                login.text= "Register"
                have.text= "Already have an account?"
            }
            else{
                username.visibility= View.GONE
                login.text= "Login"
                have.text= "Don't have an account?"
            }
        }

        val sharedPreferences: SharedPreferences = getSharedPreferences("sharedPrefs", Context.MODE_PRIVATE)
        // The saved level drives the registration gate below.
        val level = sharedPreferences.getInt("lvl", 0)
        // A signed-in user only gets a logout button; hiding the inputs and disabling the toggle
        // keeps the register path out of reach.
        if(currentUser != null){
            username.visibility= View.GONE
            email.visibility= View.GONE
            password.visibility= View.GONE
            login.text= "Logout"
            have.setEnabled(false);
        }


        findViewById<Button>(R.id.login).setOnClickListener {
            if(currentUser == null  ) {
                val strEmail = email.text.toString().trim()
                val strPassword = password.text.toString().trim()
                val strName = username.text.toString().trim()
                if (have.text == "Don't have an account?") {
                    // Empty fields are rejected before any network call, and since the input is
                    // trimmed, a password of only spaces counts as empty.
                    if (strEmail.isEmpty() || strPassword.isEmpty()) {
                        Toast.makeText(this, "Authentication failed.", Toast.LENGTH_LONG).show()
                    } else {
                        mAuth.signInWithEmailAndPassword(strEmail, strPassword)
                                .addOnCompleteListener(this) { task ->
                                    if (task.isSuccessful) {
                                        val intent = Intent(this, MainActivity::class.java)
                                        startActivity(intent)
                                    } else {
                                        Toast.makeText(this, "Authentication failed.",
                                                Toast.LENGTH_LONG).show()
                                    }
                                }
                    }
                } else if (level < 10) {
                    // Registration is only allowed from level 10 on
                    Toast.makeText(this, getString(R.string.levelmb), Toast.LENGTH_LONG).show()
                } else {
                    // Registration also needs a name, because it is stored as the username.
                    if (strEmail.isEmpty() || strPassword.isEmpty() || strName.isEmpty()) {
                        Toast.makeText(this, "Authentication failed..", Toast.LENGTH_LONG).show()

                    } else {
                        mAuth.createUserWithEmailAndPassword(strEmail, strPassword)
                                .addOnCompleteListener(this) { task ->
                                    if (task.isSuccessful) {
                                        val authUser = mAuth.getUid().toString()
                                        // Level and coins are stored as strings, and coins fall
                                        // back to 200 when none were saved, so that user's record
                                        // gets "200".
                                        database.child(authUser).child("lvl").setValue(sharedPreferences.getInt("lvl", 0).toString())
                                        database.child(authUser).child("coins").setValue(sharedPreferences.getInt("coins", 200).toString())

                                        database.child(authUser).child("email").setValue(strEmail)

                                        database.child(authUser).child("username").setValue(strName)

                                        // The database writes above are not awaited, so
                                        // MainActivity starts as soon as they are issued.
                                        val intent = Intent(this, MainActivity::class.java)
                                        startActivity(intent)

                                    } else {
                                        Toast.makeText(this, "Authentication failed...",
                                                Toast.LENGTH_LONG).show()
                                    }

                                }

                    }
                }

            }
            else{
                // Signs out through the default FirebaseAuth instance, the same one mAuth holds,
                // then opens MainActivity.
                FirebaseAuth.getInstance().signOut();
                val intent = Intent(this, MainActivity::class.java)
                startActivity(intent)
            }

        }


    }

    // Back opens MainPage instead of running the default back handling, so this activity is not
    // finished.
    override fun onBackPressed() {
        val intent = Intent(this, MainPage::class.java)
        startActivity(intent)
    }
}
