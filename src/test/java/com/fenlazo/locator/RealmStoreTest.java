/*
 * Works against the Realm-backed data store the application sets up, reached through
 * DataStoreHolder. The first test saves three places and checks that findFirst with a field and
 * one or more values returns every matching row, and that matching is case-sensitive. The second
 * test, whose name sorts last under NAME_ASCENDING, saves a row and reconfigures the default Realm
 * with a migration one schema version higher. It then checks that the migration runs once and the
 * row survives.
 */
package com.fenlazo.locator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fenlazo.locator.data.entity.Place;
import com.fenlazo.locator.data.realm.migration.StalloneRealmMigrationImpl;
import com.fenlazo.locator.data.stores.DataStoreHolder;
import com.fenlazo.locator.data.stores.IDataStore;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import io.realm.bg;
import io.realm.da;
import io.realm.dd;

/**
 * The Realm store RingApplication sets up, through the app's data store (save, update and delete
 * are proven through PlaceService in PlacesJobTest).
 * The store outlives each test's Application, so the schema upgrade runs last.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class RealmStoreTest {

    /**
     * A TreeSet makes the comparison independent of the order the store returns rows in, and
     * duplicates collapse.
     */
    private static Set<String> ids(List<Place> places) {
        Set<String> ids = new TreeSet<>();
        for (Place place : places) {
            ids.add(place.getId());
        }
        return ids;
    }

    @Test
    public void aQueryReturnsOnlyTheRowsWhoseFieldHasOneOfTheValues() {
        // Touches the application first so the store it sets up exists before DataStoreHolder is
        // read.
        RuntimeEnvironment.getApplication();
        IDataStore store = DataStoreHolder.getStore();
        assertTrue(store.saveAll(new Place().setId("home").setGroupId("family-1").setName("Home"),
                new Place().setId("school").setGroupId("family-1").setName("School"),
                new Place().setId("office").setGroupId("family-2").setName("Office")).MP().MR());

        // As PlacesDataManagerImpl reads a family's places and UserFinderServiceImpl reads users by ids.
        assertEquals(Set.of("home", "school"), ids(store.findFirst(Place.class, "groupId", "family-1").Nc().MR()));
        // A row matches if its field equals any listed value; the result holds each matching row
        // once, whatever order the values are given in.
        assertEquals(Set.of("home", "office"), ids(store.findFirst(Place.class, "id", "office", "home").Nc().MR()));
        // Matching is exact: a differently cased group id finds nothing.
        assertTrue(store.findFirst(Place.class, "groupId", "FAMILY-1").Nc().MR().isEmpty());
    }

    @Test
    public void thenRaisingTheSchemaVersionRunsTheMigrationOnceAndKeepsTheData() {
        RuntimeEnvironment.getApplication();
        // Written under the schema RingApplication opened.
        assertTrue(DataStoreHolder.getStore().saveAll(new Place().setId("home").setName("Home")).MP().MR());

        // Each migrate call records its old and new version, so the list size shows how often it
        // ran.
        List<long[]> migrations = new ArrayList<>();
        StalloneRealmMigrationImpl upgraded = new StalloneRealmMigrationImpl() {
            @Override
            public int getRealmSchemeVersion() {
                // One above the app's version, read from a plain instance because this override
                // replaces the method.
                return new StalloneRealmMigrationImpl().getRealmSchemeVersion() + 1;
            }

            @Override
            public void migrate(bg realm, long oldVersion, long newVersion) {
                migrations.add(new long[]{oldVersion, newVersion});
                // After recording, it still runs the app's real migration steps.
                super.migrate(realm, oldVersion, newVersion);
            }
        };
        // The next start of the upgraded app configures Realm as RingApplication does.
        da.e(new dd.a_2().gZ(upgraded.getRealmFileName()).as(upgraded.getRealmSchemeVersion())
                .a(upgraded).B(new byte[64]).OH());

        da realm = da.Oz();
        assertEquals(1, migrations.size());
        // The new version is the app's version plus one, so expecting 0 to 1 means the app's own
        // version here is 0.
        assertEquals(0, migrations.get(0)[0]);
        assertEquals(1, migrations.get(0)[1]);
        assertNotNull(realm.M(Place.class).aC("id", "home").OK());
        // Opening the default Realm again must not migrate a second time.
        da.Oz();
        assertEquals(1, migrations.size());
    }
}
