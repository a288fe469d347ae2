/*
 * Shows the titles of main_titles in a plain list and opens the screen whose class name sits at
 * the same position in main_classes.
 */
package com.cymenia.guide.beginner.RajaDev00015;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/** The start screen: every screen by its title; a tap opens it. */
public class MainActivity extends AppCompatActivity implements AdapterView.OnItemClickListener {
    private String[] classes;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tapped positions index this array, so it must match main_titles in length and order.
        classes = getResources().getStringArray(R.array.main_classes);
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.main_titles)));
        list.setOnItemClickListener(this);
        setContentView(list);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // This entry is not started as an activity; an instance is built and its runIntent is
        // called with this screen.
        if (classes[position].equals(Googleplay_1605351015_072136f513.class.getName()))
            new Googleplay_1605351015_072136f513().runIntent(this);
        else
            startActivity(new Intent().setClassName(this, classes[position]));
    }
}
