/*
 * Gives each Robolectric test its own stub API server. Before each test the files of stubs/api are
 * copied into a temporary folder, the server serves that copy and URLConfig.apiServer is pointed
 * at it; after the test the server stops. reply() rewrites one file of the copy, and waitFor
 * drives the main looper until callbacks arrive.
 */
package com.example.tripggroup;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Looper;

import com.example.tripggroup.common.tools.SPUtils;
import com.example.tripggroup.config.URLConfig;
import com.example.tripggroup.login.model.LoginModel;
import com.example.tripggroup.login.utils.LoginUtils;
import com.example.tripggroup.stub.ApiStubServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs each test against the API stand-in serving a copy of stubs/api, which a test may change
 * with reply().
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ApiTestBase {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    protected ApiStubServer server;
    private File replies;

    @Before
    public void startServer() throws IOException {
        // A fresh copy per test keeps reply() edits out of stubs/api and out of later tests.
        replies = tmp.newFolder("api");
        // The path is relative to the working directory; listFiles returns null when the folder is
        // absent, and the loop then throws.
        for (File file : new File("stubs/api").listFiles()) {
            Files.copy(file.toPath(), new File(replies, file.getName()).toPath());
        }
        server = new ApiStubServer(replies);
        // The address is static, so every request the app under test makes goes to this server.
        URLConfig.apiServer = server.url();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected void reply(String tag, String json) throws IOException {
        // The file name is the request's _tag_ plus .json; writing it replaces any copied reply
        // for that tag.
        Files.write(new File(replies, tag + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Runs the main looper until the condition holds; fails after five seconds.
     */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 5000;
        while (true) {
            // Idling first runs the callbacks that requests have posted to the main thread; the
            // condition is then checked, so it is tested once more before the time check can fail.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * The fragment of that type on the activity's FragmentManager, or null.
     */
    protected static <T> T fragment(Activity activity, Class<T> type) {
        // Returns the first match from the framework FragmentManager only.
        for (Fragment fragment : activity.getFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }

    /**
     * Saves the sample user of stubs/api/Member.Login.json as LoginActivity does.
     */
    protected static LoginModel loginSampleUser() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        JSONObject result = new JSONObject(new String(Files.readAllBytes(new File("stubs/api/Member.Login.json").toPath()),
                StandardCharsets.UTF_8)).getJSONObject("Result");
        // Builds the model from Result.data, stores it, then parses the permission list from the
        // whole Result for that id and username.
        LoginModel model = LoginModel.saveLogoUrlUserMsg(context, result.getJSONObject("data"));
        SPUtils.putModel(context, model);
        LoginUtils.parsePermissionList(context, model.getId(), model.getUsername(), result);
        return model;
    }
}
