/*
 * Drives the contact picker screen. On attach it checks READ_CONTACTS, then runs a blocking
 * ContentResolver query, wraps each contact as a SelectableContact and hands the list to the view.
 * Checkbox clicks come in through onContactClicked, which keeps the selectedContacts set and the
 * selected-count display in step. onInviteClicked turns that set into user accounts, reloads the
 * overview, tracks analytics and updates user properties, or sends the user to manual entry when
 * nothing is selected. The tracking source given at construction decides which analytics events
 * are sent.
 */
package com.fenlazo.locator.presentation.addfamily.contactpicker;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.fenlazo.locator.R;
import com.fenlazo.locator.bizlogic.OverviewService;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsEvent;
import com.fenlazo.locator.bizlogic.analytics.AnalyticsService;
import com.fenlazo.locator.bizlogic.user.CurrentUserPropertiesService;
import com.fenlazo.locator.bizlogic.user.UserCreationService;
import com.fenlazo.locator.dagger.annotations.Primitive;
import com.fenlazo.locator.data.entity.CurrentUserProperties;
import com.fenlazo.locator.presentation.addfamily.PermissionStateProvider;
import com.fenlazo.locator.presentation.addfamily.Permissions;
import com.fenlazo.locator.presentation.addfamily.contactpicker.contacts.Contact;
import com.fenlazo.locator.presentation.addfamily.contactpicker.contacts.Contacts;
import com.fenlazo.locator.presentation.addfamily.contactpicker.contacts.CursorHelper;
import com.fenlazo.locator.presentation.addfamily.contactpicker.contacts.Query;
import com.fenlazo.locator.presentation.base.BasePresenter;
import com.fenlazo.locator.rx2.Rx2Schedulers;

import io.reactivex.s;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import javax.inject.Inject;

/**
 * Presenter of the contact picker.
 * @see ContactPickerContract.Presenter
 */
public class ContactPickerPresenter extends BasePresenter<ContactPickerContract.View> implements ContactPickerContract.Presenter {


    /** Permission state provider */
    private final PermissionStateProvider permissionStateProvider;

    /** To create user account */
    final UserCreationService userCreationService;

    /** tracking source */
    private final String source;
    /**
     * True when the raw source equals the signup tracking-source string; in onInviteClicked it
     * switches the analytics event types and prefixes.
     */
    final boolean isSignupSource;

    /**
     * Analytics Service
     */
    final AnalyticsService analyticsService;

    /**
     * CurrentUserProperties Service
     */
    private final CurrentUserPropertiesService currentUserPropertiesService;


    /** The overview service of current user and lines */
    final OverviewService overviewService;

    /** currently selected contacts */
    private final Set<SelectableContact> selectedContacts = new HashSet<>();


    // Constructors

    @Inject
    public ContactPickerPresenter(@Primitive String source, PermissionStateProvider permissionStateProvider, UserCreationService userCreationService, AnalyticsService analyticsService,
                                  CurrentUserPropertiesService currentUserPropertiesService, OverviewService overviewService) {
        // A null source is stored as an empty string, so neither the analytics "source" property
        // nor the settings comparison in onInviteClicked ever sees null.
        this.source = source == null ? "" : source;
        this.permissionStateProvider = permissionStateProvider;

        this.userCreationService = userCreationService;
        this.overviewService = overviewService;
        this.analyticsService = analyticsService;
        this.currentUserPropertiesService= currentUserPropertiesService;

        // Compares the raw parameter, not the field; a null source gives false because
        // equals(null) is false.
        this.isSignupSource = getString(R.string.add_family_tracking_source_signup).equals(source);
    }

    // Overridden methods

    @Override
    public final void onViewAttach() {
        super.onViewAttach();


        // Checked on every attach; when the permission is missing the view shows the denied state,
        // and onAllowPermissionClicked then asks for it.
        if (permissionStateProvider.areAllGranted(Permissions.READ_CONTACTS)) {
            // Already attached and permission granted... Let's get started!
            loadContacts();
        } else {

            // Not permitted. We'll ask for it
            getView().showPermissionDenied();
        }
    }


    private void loadContacts() {
        // Initialized before the chain below runs getAllContactsBlocking, which asks Contacts for
        // its Query and uses that query's context.
        Contacts.initialize(getContext());

        // The blocking query is passed as a Callable so it runs inside the reactive chain rather
        // than here; each Contact is wrapped in a new SelectableContact, and the subscription is
        // kept through addDisposable.
        addDisposable(s.c((Callable<List<Contact>>) this::getAllContactsBlocking)
            .g(Rx2Schedulers.computationScheduler())
            .f(Rx2Schedulers.newThreadScheduler())
            .h(contacts -> contacts)
            .l(SelectableContact::new)
            .Nc()
            .a(observableSchedulerTransformer())
            .h(contacts -> {
                // Clearing on each delivered list stops the count in onContactClicked from
                // including contacts of an earlier load, for example after reloadContacts.
                selectedContacts.clear();

                getView().showContacts(contacts);
            }));
    }

    /**
     * Queries ContactsContract.Data, where one contact spans several rows, one per data item. It
     * merges the rows by contact id and drops contacts that lack a required field; it blocks on
     * the ContentResolver.
     */
    List<Contact> getAllContactsBlocking() {
        Query query = Contacts.getQuery();

        // Requiring DisplayName ensures every returned contact has a non-empty name, which the
        // adapter's header code reads. Requiring PhoneNumber ensures every listed contact can be
        // invited.
        query.requiredFields.add(Contact.Field.DisplayName);
        query.requiredFields.add(Contact.Field.PhoneNumber);

        ContentResolver contentResolver = query.context.getContentResolver();
        Uri uri = ContactsContract.Data.CONTENT_URI;

        // A set, so a column named by both an internal and an included field is requested once;
        // every internal field column is always requested.
        Set<String> columns = new HashSet<>();
        for (Contact.InternalField internalField : Contact.InternalField.values()) {
            columns.add(internalField.getColumn());
        }
        for (Contact.AbstractField includedField : query.includedFields) {
            columns.add(includedField.getColumn());
        }

        // Sorted by display_name and kept in that order by the LinkedHashMap below, so contacts
        // sharing a first letter sit together, which the adapter's one-header-per-letter insertion
        // needs.
        Cursor cursor = contentResolver.query(uri, columns.toArray(new String[columns.size()]), query.buildSelection(), null,
                "display_name");

        // Rows of the same contact are merged into one Contact, in cursor order
        Map<Long, Contact> contactsById = new LinkedHashMap<>();
        // A null cursor leaves the map empty, and the else branch then returns an empty list.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                CursorHelper helper = new CursorHelper(cursor);
                Long contactId = helper.getContactId();
                Contact contact = contactsById.get(contactId);
                // The first row for an id creates the Contact; later rows, say a phone row after a
                // name row for id 7, fill the same object.
                if (contact == null) {
                    contact = new Contact();
                    contactsById.put(contactId, contact);
                }
                Query.fillContact(contact, helper);
            }
            cursor.close();
        }

        List<Contact> contacts;
        // Both required fields were added above, so this falls to the else branch only when no
        // rows were read.
        if (!query.requiredFields.isEmpty() && !contactsById.isEmpty()) {
            contacts = new ArrayList<>();
            for (Contact contact : contactsById.values()) {
                // Keeps only contacts that have every required field
                boolean hasRequiredFields = true;
                for (Contact.Field requiredField : query.requiredFields) {
                    boolean hasField;
                    switch (requiredField) {
                        case DisplayName:
                            hasField = !contact.displayName.isEmpty();
                            break;
                        case PhoneNumber:
                        // Type and label fields count as present whenever any entry of their kind
                        // exists, as for phones here.
                        case PhoneType:
                        case PhoneLabel:
                            hasField = !contact.phoneNumbers.isEmpty();
                            break;
                        case Email:
                        case EmailType:
                        case EmailLabel:
                            hasField = !contact.emails.isEmpty();
                            break;
                        case PhotoUri:
                            hasField = !contact.photoUri.isEmpty();
                            break;
                        case EventStartDate:
                        case EventType:
                        case EventLabel:
                            hasField = !contact.events.isEmpty();
                            break;
                        default:
                            // A required field outside these cases throws and fails the whole load
                            // instead of skipping one contact.
                            throw new IllegalArgumentException(String.format("Field %s is not supported", requiredField));
                    }
                    if (!hasField) {
                        hasRequiredFields = false;
                        // Stops at the first missing field: a contact with a name but no phone
                        // fails on PhoneNumber and is dropped.
                        break;
                    }
                }
                if (hasRequiredFields) {
                    contacts.add(contact);
                }
            }
        } else {
            contacts = new ArrayList<>(contactsById.values());
        }

        return contacts;

    }

    // ContactPickerContract.Presenter

    @Override
    public final void onContactClicked(SelectableContact contact) {

        // Checked / unchecked state of the contact were changed already, as it was here
        if (contact.isSelected()) {
            // The set ignores a duplicate add and a remove of an absent contact, so repeated
            // events do not skew the count.
            selectedContacts.add(contact);
        } else {
            selectedContacts.remove(contact);
        }

        // Selecting A and B gives 2 and showSelectedCount(2); deselecting both gives 0 and
        // showNoSelection.
        int selectedCount = selectedContacts.size();
        if (selectedCount == 0) {
            // Nothing selected
            getView().showNoSelection();
        } else {
            getView().showSelectedCount(selectedCount);
        }
    }

    @Override
    public final void onInviteClicked() {
        // Read once; the lambdas below use this click-time count for the lineCount property and
        // the user property increments.
        int selectedCount = selectedContacts.size();
        // With nothing selected, the button leads to manual number entry, tracked as
        // enterManuallyCTA, and no accounts are created.
        if (selectedCount == 0) {
            AnalyticsEvent manualEvent = new AnalyticsEvent(AnalyticsEvent.Type.enterManuallyCTA);
            manualEvent.tabPrefix = AnalyticsEvent.TabPrefix.inviteFamily;
            analyticsService.track(manualEvent);
            getView().showEnterManually();
        } else {
            // Creates one account per selected contact from its best display name and best phone
            // number, then loads the overview. The success and failure lambdas below only track
            // analytics and update properties, and the view finishes or shows the error at the
            // end.
            addDisposable(s.c(selectedContacts)
                    .l(SelectableContact::getContact)
                    .j(contact -> {
                        String name = contact.getBestDisplayName();
                        // Listed contacts passed the PhoneNumber requirement in
                        // getAllContactsBlocking, so each had at least one phone number.
                        String phoneNumber = contact.getBestPhoneNumber().getNumber();
                        return this.userCreationService.createUserAccount(name, phoneNumber);
                    })
                    .e(ignored -> this.overviewService.loadOverview())
                    .b(() -> {
                        final boolean sourceSettings = getString(R.string.add_family_tracking_source_settings).equals(source);
                        // A signup source sends chooseLines under the signup prefix; any other
                        // source sends add under the lines prefix.
                        AnalyticsEvent newEvent = new AnalyticsEvent(isSignupSource ? AnalyticsEvent.Type.chooseLines : AnalyticsEvent.Type.add);
                        newEvent.tabPrefix = isSignupSource ? AnalyticsEvent.TabPrefix.signup : AnalyticsEvent.TabPrefix.lines;
                        AnalyticsEvent analyticsEvent = newEvent
                                .addProperty("source", source)
                                .addProperty("success", true);

                        // Settings adds lineCount and type. Signup instead tracks a separate
                        // complete event first, with its source property fixed to "facebook".
                        if (sourceSettings) {
                            analyticsEvent.addProperty("lineCount", selectedCount).
                                    addProperty("type", "contacts");
                        }
                        else if (isSignupSource) {
                            AnalyticsEvent completeEvent = new AnalyticsEvent(AnalyticsEvent.Type.complete);
                            completeEvent.tabPrefix = AnalyticsEvent.TabPrefix.signup;
                            analyticsService.track(completeEvent
                                    .addProperty("success", true).addProperty("source", "facebook"));

                        }

                        analyticsService.track(analyticsEvent);
                        // Each counter grows by the selected count. For example, inviting 3
                        // contacts from settings adds 3 to lines added, lines named, line count
                        // and settings-add-lines, and the updated properties are then pushed as
                        // analytics user properties.
                        addDisposable(currentUserPropertiesService.updateProperties(properties -> {
                                    properties.addToLinesAdded(selectedCount).addToLinesNamed(selectedCount).addToLineCount(selectedCount);
                                    if (sourceSettings) {
                                        properties.addToSettingsAddLines(selectedCount);
                                    }
                                })
                                .h((CurrentUserProperties properties) -> analyticsService.setUserProperty(properties.getPropertiesMapped())));
                    }).d(e -> {

                        // Failure always tracks add under the lines prefix, even for signup, with
                        // success false and the error attached.
                        AnalyticsEvent addEvent = new AnalyticsEvent(AnalyticsEvent.Type.add);
                        addEvent.tabPrefix = AnalyticsEvent.TabPrefix.lines;
                        analyticsService.track(addEvent
                                .addProperty("success", false)
                                .addError(getClass(), e));

                        // Signup also records a failed complete event, mirroring the success path.
                        if (isSignupSource) {
                            AnalyticsEvent completeEvent = new AnalyticsEvent(AnalyticsEvent.Type.complete);
                            completeEvent.tabPrefix = AnalyticsEvent.TabPrefix.signup;
                            analyticsService.track(completeEvent.addProperty("success", false).addError(getClass(), e));
                        }

                    })
                    .a(completableSchedulerTransformer())
                    .a(() -> getView().finish(), e -> getView().showError(e)));
        }

    }

    /**
     * Only asks the view; loading waits for reloadContacts or a later onViewAttach.
     */
    @Override
    public final void onAllowPermissionClicked() {
        getView().requestPermission();
    }

    // Overridden methods

    @Override
    public final void reloadContacts() {
        // Reruns the full load, reinitializing Contacts and clearing the selection when the new
        // list arrives.
        loadContacts();
    }
}
