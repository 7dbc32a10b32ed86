/*
 * Calls the api data source classes directly against the local backend that StandIn.ensureRunning
 * keeps up, with no UI involved. Every call is asynchronous. Its listener writes the success
 * value, the exception, or "offline" into the one-slot result array, and await polls until that
 * slot is non-null. Because the slot is shared, each request clears it to null first; otherwise
 * await would return the previous call's value at once.
 */
package com.valteno.creatuaplicacion.datasource.api;

import com.valteno.creatuaplicacion.StandIn;
import com.valteno.creatuaplicacion.TestSupport;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.RegisterUserRequest;
import com.valteno.creatuaplicacion.global.model.User;
import com.valteno.creatuaplicacion.usecase.get.GetCompany;
import com.valteno.creatuaplicacion.usecase.get.GetDesign;
import com.valteno.creatuaplicacion.usecase.insert.Authenticate;
import com.valteno.creatuaplicacion.usecase.insert.RegisterUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The api data sources against the backend stand-in, reached through the hosts file and trust store alone.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiStandInTest {

    /**
     * An array lets the anonymous listeners and DesignListener write the answer into a final
     * field.
     */
    final Object[] result = new Object[1];

    @Before
    public void setUp() {
        // Runs before each test, so the backend is reachable even if it was stopped elsewhere.
        StandIn.ensureRunning();
    }

    @Test
    public void registeringAUserGetsTheIdTheStandInGaveIt() {
        User first = register(newUser());
        User second = register(newUser());

        assertTrue(first.getId() > 0);
        // Ids grow with each registration, so the second user gets a larger id than the first.
        assertTrue(second.getId() > first.getId());
    }

    @Test
    public void designAndCompanyComeBackParsed() {
        // The backend knows app id 80; the error test below uses 999 to get a refusal.
        new GetDesignApiImpl().getDesign(80, new DesignListener());
        Design design = (Design) await();
        assertEquals(2, design.getTemplate());
        assertEquals("#1976d2", design.getHeaderColor());
        assertEquals("Sample Clinic", design.getCompanyName());
        assertEquals(17, design.getSections().size());
        assertEquals("About us", design.getSections().get(0).getName());

        User user = new User();
        user.setAppId(80);
        // Cleared so await waits for the company instead of returning the design still held in the
        // slot.
        result[0] = null;
        new GetCompanyApiImpl(user).getCompany(new GetCompany.Listener() {
            @Override public void onSuccess(Company company) {
                result[0] = company;
            }

            @Override public void onError(Exception e) {
                result[0] = e;
            }

            @Override public void onNoInternetAvailable() {
                result[0] = "offline";
            }
        });
        Company company = (Company) await();
        assertEquals("Sample Clinic", company.getName());
        assertTrue(company.hasValidCoordinates());
        assertEquals(4, company.getSchedules().size());
        assertEquals(2, company.getImages().size());
    }

    @Test
    public void encryptedCodeIsAcceptedForARegisteredUserAndRefusedForAnUnknownOne() {
        User registered = newUser();
        long id = register(registered).getId();
        User login = new User();
        login.setAppId(80);
        login.setEmail(registered.getEmail());
        login.setPassword(registered.getPassword());
        // Logging in with the registered email and password returns the id that registration gave.
        assertEquals(id, ((User) authenticate(login)).getId());

        User unknown = newUser();
        // An email that was never registered ends in onError with the backend's message.
        assertEquals("Wrong email or password", ((Exception) authenticate(unknown)).getMessage());
    }

    @Test
    public void standInDownOrAnsweringAnErrorReachesTheListener() {
        new GetDesignApiImpl().getDesign(999, new DesignListener());
        assertEquals("Unknown app", ((Exception) await()).getMessage());

        result[0] = null;
        // Overriding getEndPoint sends the request to localhost port 9, where nothing answers, so
        // the listener gets onNoInternetAvailable, recorded as "offline".
        new GetDesignApiImpl() {
            @Override protected String getEndPoint() {
                return "http://localhost:9/peticiones/";
            }
        }.getDesign(80, new DesignListener());
        assertEquals("offline", await());
    }

    private User newUser() {
        User user = new User();
        user.setAppId(80);
        // nanoTime gives every call a new email, so registrations never collide.
        user.setEmail("user" + System.nanoTime() + "@mail.example");
        user.setPassword("secret");
        user.setName("Ana");
        user.setDeviceId("device-1");
        return user;
    }

    private User register(User user) {
        result[0] = null;
        new RegisterUserApiImpl().registerUser(new RegisterUserRequest(user), new RegisterUser.Listener() {
            @Override public void onSuccess(User created) {
                result[0] = created;
            }

            @Override public void onError(Exception e) {
                result[0] = e;
            }
        });
        // Cast to User, so an error answer fails the test here with a ClassCastException.
        return (User) await();
    }

    private Object authenticate(User user) {
        result[0] = null;
        new AuthenticateApiImpl().authenticate(user, new Authenticate.Listener() {
            @Override public void onSuccess(User logged) {
                result[0] = logged;
            }

            @Override public void onError(Exception e) {
                result[0] = e;
            }

            @Override public void onNoInternetAvailable() {
                result[0] = "offline";
            }
        });
        return await();
    }

    private Object await() {
        // The caller casts the returned object to the type it expects.
        TestSupport.waitFor(() -> result[0] != null);
        return result[0];
    }

    private class DesignListener implements GetDesign.Listener {
        @Override public void onSuccess(Design design) {
            result[0] = design;
        }

        @Override public void onError(Exception e) {
            result[0] = e;
        }

        @Override public void onNoInternetAvailable() {
            result[0] = "offline";
        }
    }
}
