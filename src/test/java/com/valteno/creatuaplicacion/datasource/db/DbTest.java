/*
 * Writes through the DBFlow-backed data sources and reads back through their matching readers,
 * using the database the app sets up when Robolectric starts it. Readers answer through listeners
 * that add to a local list. waitForResult waits until an answer has arrived and then asserts that
 * exactly one did, so a listener firing twice fails the test. Only onSuccess adds to the list, so
 * a read that ends in an error can never satisfy the wait.
 */
package com.valteno.creatuaplicacion.datasource.db;

import com.valteno.creatuaplicacion.TestSupport;
import com.valteno.creatuaplicacion.global.model.CustomField;
import com.valteno.creatuaplicacion.global.model.Product;
import com.valteno.creatuaplicacion.usecase.get.GetCustomFields;
import com.valteno.creatuaplicacion.usecase.get.GetShoppingCart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The app's DBFlow database, started by the manifest's App: what the DB data sources store comes
 * back from their readers.
 */
@RunWith(RobolectricTestRunner.class)
public class DbTest {

    @Test
    public void customFieldValueStoredIsReadBack() {
        CustomField field = new CustomField("shoeSize", CustomField.Type.NUMBER, null);
        new SetCustomFieldValueDBImpl().setCustomFieldValue(field, 41);
        // Storing twice under the same field keeps a single entry with the later value. The read
        // then returns one field whose value is the string "42".
        new SetCustomFieldValueDBImpl().setCustomFieldValue(field, 42);

        final List<List<CustomField>> results = new ArrayList<>();
        new GetCustomFieldsDBImpl().getCustomFields(new GetCustomFields.Listener() {
            @Override public void onSuccess(List<CustomField> customFields) {
                results.add(customFields);
            }

            @Override public void onError(Exception e) {
            }

            @Override public void onNoInternetAvailable() {
            }
        });
        waitForResult(results);

        List<CustomField> fields = results.get(0);
        assertEquals(1, fields.size());
        assertEquals("shoeSize", fields.get(0).getName());
        assertEquals(CustomField.Type.NUMBER, fields.get(0).getType());
        // The number stored as 42 comes back as the string "42".
        assertEquals("42", fields.get(0).getValue());
    }

    @Test
    public void cartLineStoredIsReadBack() {
        Product product = new Product();
        product.setId(7);
        product.setName("Whitening kit");
        product.setPrice(24.5f);
        product.setQuantity(1);
        // The cart starts empty, so the read must return exactly this one line.
        new AddToShoppingCartDBImpl().addToShoppingCart(product);

        final List<List<Product>> results = new ArrayList<>();
        new GetShoppingCartDBImpl().getShoppingCart(new GetShoppingCart.Listener() {
            @Override public void onSuccess(List<Product> productList) {
                results.add(productList);
            }

            @Override public void onError(Exception exception) {
            }

            @Override public void onNoInternetAvailable() {
            }
        });
        waitForResult(results);

        List<Product> cart = results.get(0);
        assertEquals(1, cart.size());
        assertEquals(7, cart.get(0).getId());
        assertEquals("Whitening kit", cart.get(0).getName());
        // A small tolerance lets the float price match after it is stored and read back.
        assertEquals(24.5f, cart.get(0).getPrice(), 0.001f);
        assertEquals(1, cart.get(0).getQuantity());
    }

    /**
     * The readers query on DBFlow's background queue and answer on the main looper.
     */
    private static void waitForResult(List<?> results) {
        TestSupport.waitFor(() -> !results.isEmpty());
        // Checked after the wait so a second callback also fails the test.
        assertEquals(1, results.size());
    }
}
