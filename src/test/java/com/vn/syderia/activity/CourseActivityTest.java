package com.vn.syderia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.vn.syderia.AppHost;
import com.vn.syderia.R;
import com.vn.syderia.common.Common;
import com.vn.syderia.common.SharedPreferenceSecure;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import server.AppServer;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CourseActivityTest {
    AppServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHost.startServer();
        MediaSession.signIn(server, "uid-anna", "anna@example.com");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void activationCodeIsRefusedAndTheCourseStaysLocked() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CourseActivity.class).putExtra("activity_title", "COURSES");
        CourseActivity courses = (CourseActivity) MediaSession.follow(AppHost.start(intent), 800);
        RecyclerView list = courses.findViewById(R.id.lstView);
        assertEquals(2, list.getAdapter().getItemCount());
        AppHost.screenshot(courses, "course_list");

        Walk.tap(courses, 0);
        Dialog activate = ShadowDialog.getLatestDialog();
        assertTrue(MediaSession.texts(activate.getWindow().getDecorView()).contains("499.000 VND"));
        ((EditText) activate.findViewById(R.id.edtActiveCode)).setText("wire-2025");
        AppHost.tap(activate.findViewById(R.id.btnUpdate));
        MediaSession.follow(courses, 1500);

        Dialog answer = ShadowDialog.getLatestDialog();
        assertTrue(MediaSession.texts(answer.getWindow().getDecorView()).contains("The licence server refused this request."));
        assertEquals("", SharedPreferenceSecure.get(courses, Common.Keys.LIST_COURSE_CATEGORY_ACTIVE, ""));
        assertEquals(1, courses.listSubview.size());
    }
}
