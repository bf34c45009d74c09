/*
 * Fills a profile screen from one ProfileItem. The constructor wires eighteen included two-column
 * rows, two WebViews and a separator that mapBindings has located. setUserInfo registers the
 * model, sets dirty bit 0x1 and requests a rebind. invalidateAll sets bit 0x2 and invalidates
 * every row. executeBindings walks from userInfo to info to the enterprise response with a null
 * check at each step and derives display strings. It writes the fixed labels only on a full
 * invalidation, writes model values whenever either bit is set, and then runs each row's own
 * bindings. The dirty bits are shared by these methods and are read and cleared under the instance
 * lock.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.api.ViewBindings;
import app.detail.ProfileItem;
import com.selrevan.ycjy.R;
import com.selrevan.ycjy.bean.UserEnterpriseResponse;
import com.selrevan.ycjy.bean.UserInfo;

/**
 * Declares one observable local field (id 0) through super(..., 1); that field holds the
 * ProfileItem passed to setUserInfo.
 */
public class UserInfoDetailBinding extends TagItemBinding5 {

    /**
     * Sized for 22 binding slots, matching the count passed to mapBindings; slot 0 is the root and
     * hosts all the includes.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(22);

    /**
     * No id-based view lookup table is supplied to mapBindings.
     */
    public static final SparseIntArray VIEWS_BY_ID =
            null;

    static {
        // Every include uses the same row layout. The include at position k of the name array goes
        // to bindings slot 4 + k, so slots 4 to 21 hold the eighteen row bindings. That leaves
        // slots 1 to 3 for the separator and the two WebViews.
        INCLUDES.setIncludes(0, new String[]{"item_user_info_detail", "item_user_info_detail", "item_user_info_detail",
                "item_user_info_detail", "item_user_info_detail", "item_user_info_detail", "item_user_info_detail",
                "item_user_info_detail", "item_user_info_detail", "item_user_info_detail", "item_user_info_detail",
                "item_user_info_detail", "item_user_info_detail", "item_user_info_detail", "item_user_info_detail",
                "item_user_info_detail", "item_user_info_detail", "item_user_info_detail"},
                new int[]{4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21},
                new int[]{R.layout.item_user_info_detail, R.layout.item_user_info_detail,
                        R.layout.item_user_info_detail, R.layout.item_user_info_detail,
                        R.layout.item_user_info_detail, R.layout.item_user_info_detail,
                        R.layout.item_user_info_detail, R.layout.item_user_info_detail,
                        R.layout.item_user_info_detail, R.layout.item_user_info_detail,
                        R.layout.item_user_info_detail, R.layout.item_user_info_detail,
                        R.layout.item_user_info_detail, R.layout.item_user_info_detail,
                        R.layout.item_user_info_detail, R.layout.item_user_info_detail,
                        R.layout.item_user_info_detail, R.layout.item_user_info_detail});
    }

    /**
     * Row bindings, one per profile attribute; executeBindings gives each a fixed label through
     * setFirstText and a model-derived value through setSecondText.
     */
    public final ItemUserInfoDetailBinding mainBusinessView;
    public final ItemUserInfoDetailBinding enterpriseNatureView;
    public final ItemUserInfoDetailBinding linkmanView;
    public final ItemUserInfoDetailBinding salesmanView;
    public final ItemUserInfoDetailBinding technicianView;
    public final ItemUserInfoDetailBinding enterpriseEmailView;
    public final ItemUserInfoDetailBinding recordUnitView;
    public final ItemUserInfoDetailBinding serviceScopeView;
    public final ItemUserInfoDetailBinding businessAddressView;
    public final ItemUserInfoDetailBinding yearlyTurnoverView;
    public final ItemUserInfoDetailBinding businessModelView;
    public final ItemUserInfoDetailBinding plantNatureView;
    public final ItemUserInfoDetailBinding plantAreaView;
    public final ItemUserInfoDetailBinding industryCategoryView;
    public final ItemUserInfoDetailBinding businessTypeView;
    public final ItemUserInfoDetailBinding staffNumberView;
    public final ItemUserInfoDetailBinding serviceAreaView;
    public final ItemUserInfoDetailBinding yearlyCapacityView;
    /**
     * Root view at bindings slot 0; it contains all the includes.
     */
    public final LinearLayout rootLayout;
    /**
     * Receives the technical-core text through ViewBindings.loadHtmlContent.
     */
    public final WebView technicalCoreView;
    /**
     * Receives the synopsis text through ViewBindings.loadHtmlContent.
     */
    public final WebView synopsisView;
    /**
     * Shown or hidden depending on whether the profile's extra text is empty.
     */
    public final View separator;
    /**
     * Bit 0x1 means the model changed, and bit 0x2 means a full rebind that also writes the fixed
     * labels. The -1L start value is replaced by 2 when the constructor calls invalidateAll.
     */
    public long dirtyFlags = -1L;

    /**
     * Maps the inflated hierarchy into a 22-slot array using INCLUDES, then delegates to the array
     * constructor.
     */
    public UserInfoDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_BY_ID));
    }

    /**
     * Expects the slots laid out as INCLUDES and the layout define them: 0 is the root, 1 the
     * separator, 2 and 3 the WebViews, and 4 to 21 the row bindings. A wrong type in any slot
     * fails its cast.
     */
    public UserInfoDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, used by setUserInfo through updateRegistration(0, ...).
        super(bindingComponent, root, 1);
        // Each row binding is registered with setContainedBinding so it is treated as a child of
        // this binding; slot 4 is the first include.
        industryCategoryView = ((ItemUserInfoDetailBinding) bindings[4]);
        setContainedBinding(industryCategoryView);
        rootLayout = ((LinearLayout) bindings[0]);
        // Clears the tag that identified this view for mapBindings; the same is done for each
        // plain view below.
        rootLayout.setTag(null);
        mainBusinessView = ((ItemUserInfoDetailBinding) bindings[13]);
        setContainedBinding(mainBusinessView);
        businessTypeView = ((ItemUserInfoDetailBinding) bindings[14]);
        setContainedBinding(businessTypeView);
        yearlyTurnoverView = ((ItemUserInfoDetailBinding) bindings[15]);
        setContainedBinding(yearlyTurnoverView);
        staffNumberView = ((ItemUserInfoDetailBinding) bindings[16]);
        setContainedBinding(staffNumberView);
        serviceAreaView = ((ItemUserInfoDetailBinding) bindings[17]);
        setContainedBinding(serviceAreaView);
        businessModelView = ((ItemUserInfoDetailBinding) bindings[18]);
        setContainedBinding(businessModelView);
        yearlyCapacityView = ((ItemUserInfoDetailBinding) bindings[19]);
        setContainedBinding(yearlyCapacityView);
        plantAreaView = ((ItemUserInfoDetailBinding) bindings[20]);
        setContainedBinding(plantAreaView);
        plantNatureView = ((ItemUserInfoDetailBinding) bindings[21]);
        setContainedBinding(plantNatureView);
        enterpriseNatureView = ((ItemUserInfoDetailBinding) bindings[5]);
        setContainedBinding(enterpriseNatureView);
        linkmanView = ((ItemUserInfoDetailBinding) bindings[6]);
        setContainedBinding(linkmanView);
        salesmanView = ((ItemUserInfoDetailBinding) bindings[7]);
        setContainedBinding(salesmanView);
        technicianView = ((ItemUserInfoDetailBinding) bindings[8]);
        setContainedBinding(technicianView);
        enterpriseEmailView = ((ItemUserInfoDetailBinding) bindings[9]);
        setContainedBinding(enterpriseEmailView);
        recordUnitView = ((ItemUserInfoDetailBinding) bindings[10]);
        setContainedBinding(recordUnitView);
        serviceScopeView = ((ItemUserInfoDetailBinding) bindings[11]);
        setContainedBinding(serviceScopeView);
        businessAddressView = ((ItemUserInfoDetailBinding) bindings[12]);
        setContainedBinding(businessAddressView);
        separator = ((View) bindings[1]);
        separator.setTag(null);
        technicalCoreView = ((WebView) bindings[2]);
        technicalCoreView.setTag(null);
        synopsisView = ((WebView) bindings[3]);
        synopsisView.setTag(null);
        // Marks the root view as belonging to this binding.
        setRootTag(root);
        // Sets dirtyFlags to 2 and invalidates all rows. The first executeBindings therefore
        // writes both the labels and the values, which are null until a model is set.
        invalidateAll();
    }

    /**
     * True when this binding has dirty bits or any of the eighteen rows reports pending work; the
     * rows are checked in order and the first true ends the check.
     */
    @Override
    public boolean hasPendingBindings() {
        // Own flags are read under the same lock that guards every write to them.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (industryCategoryView.hasPendingBindings()) {
            return true;
        }
        if (enterpriseNatureView.hasPendingBindings()) {
            return true;
        }
        if (linkmanView.hasPendingBindings()) {
            return true;
        }
        if (salesmanView.hasPendingBindings()) {
            return true;
        }
        if (technicianView.hasPendingBindings()) {
            return true;
        }
        if (enterpriseEmailView.hasPendingBindings()) {
            return true;
        }
        if (recordUnitView.hasPendingBindings()) {
            return true;
        }
        if (serviceScopeView.hasPendingBindings()) {
            return true;
        }
        if (businessAddressView.hasPendingBindings()) {
            return true;
        }
        if (mainBusinessView.hasPendingBindings()) {
            return true;
        }
        if (businessTypeView.hasPendingBindings()) {
            return true;
        }
        if (yearlyTurnoverView.hasPendingBindings()) {
            return true;
        }
        if (staffNumberView.hasPendingBindings()) {
            return true;
        }
        if (serviceAreaView.hasPendingBindings()) {
            return true;
        }
        if (businessModelView.hasPendingBindings()) {
            return true;
        }
        if (yearlyCapacityView.hasPendingBindings()) {
            return true;
        }
        if (plantAreaView.hasPendingBindings()) {
            return true;
        }
        if (plantNatureView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Requests a complete rebind of this binding and of every row.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. Bit 0x2 alone makes executeBindings run both the label
            // block (mask 0x2) and the value block (mask 0x3). A pending 0x1 bit is dropped here,
            // but its work is covered by the 0x3 test.
            dirtyFlags = 2;
        }
        // Each row is invalidated too, so every row rebinds when executeBindingsOn reaches it.
        industryCategoryView.invalidateAll();
        enterpriseNatureView.invalidateAll();
        linkmanView.invalidateAll();
        salesmanView.invalidateAll();
        technicianView.invalidateAll();
        enterpriseEmailView.invalidateAll();
        recordUnitView.invalidateAll();
        serviceScopeView.invalidateAll();
        businessAddressView.invalidateAll();
        mainBusinessView.invalidateAll();
        businessTypeView.invalidateAll();
        yearlyTurnoverView.invalidateAll();
        staffNumberView.invalidateAll();
        serviceAreaView.invalidateAll();
        businessModelView.invalidateAll();
        yearlyCapacityView.invalidateAll();
        plantAreaView.invalidateAll();
        plantNatureView.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    /**
     * Runtime callback for observable changes; local field 0 is the ProfileItem, and any other id
     * is ignored.
     */
    @Override
    public boolean onFieldChange(int mLocalFieldId, Object object, int fieldId) {
        switch (mLocalFieldId) {
            case 0:
                return onChangeUserInfo((ProfileItem) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks the model dirty and returns true; a change reported with another field
     * id returns false and leaves the views as they are.
     */
    public final boolean onChangeUserInfo(ProfileItem UserInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Order matters here. Registration comes first, so later property changes on the new model
     * reach onFieldChange. The field is then stored and bit 0x1 set before the rebind is
     * requested, so the scheduled pass sees the new model. A null model binds null to every row.
     */
    public void setUserInfo(ProfileItem UserInfo) {
        updateRegistration(0, UserInfo);
        this.userInfo = UserInfo;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding about variable id 47, the same id that setVariable
        // routes here.
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    /**
     * Generic entry point used by the runtime: id 47 goes to setUserInfo with the value cast to
     * ProfileItem, and a value of another type fails that cast. Any other id returns false and
     * changes nothing.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            setUserInfo((ProfileItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Works from a snapshot of the dirty bits and the current userInfo; a change that arrives
     * during the pass sets fresh bits and leads to another pass.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The read and the clear happen in one locked step, so a bit set after this point is
        // handled in the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // All derived strings start as null, so any step skipped by a null check below leaves the
        // matching row value null.
        String userInfoInfoUserEnterpriseResponseTechnicalCore = null;
        String userInfoExtra = null;
        String userInfoInfoUserEnterpriseResponseYearlyCapacity = null;
        java.lang.String userInfoInfoUserEnterpriseResponseLinkmanName = null;
        String userInfoInfoUserEnterpriseResponseServiceScope = null;
        java.lang.String userInfoInfoUserEnterpriseResponseServiceAreaName = null;
        String userInfoInfoUserEnterpriseResponseMainBusiness = null;
        java.lang.String userInfoInfoUserEnterpriseResponseTechnicianName = null;
        java.lang.String userInfoInfoUserEnterpriseResponseLinkmanPhone = null;
        java.lang.String userInfoInfoUserEnterpriseResponseStaffNumberWithUnit = null;
        String userInfoInfoUserEnterpriseResponseRecordUnit = null;
        java.lang.String userInfoInfoUserEnterpriseResponseYearlyTurnoverWithUnit = null;
        java.lang.String userInfoInfoUserEnterpriseResponseTechnicianNameAndAndAndUserInfoInfoUserEnterpriseResponseTechnicianPhone = null;
        String userInfoInfoUserEnterpriseResponseBusinessAddress = null;
        String userInfoInfoUserEnterpriseResponseBusinessModelValue = null;
        java.lang.String userInfoInfoUserEnterpriseResponseLinkmanNameAndAndAndUserInfoInfoUserEnterpriseResponseLinkmanPhone = null;
        java.lang.String userInfoInfoUserEnterpriseResponseSalesmanName = null;
        java.lang.String userInfoInfoUserEnterpriseResponseIndustryCategoryName = null;
        String userInfoInfoUserEnterpriseResponseBusinessTypeValue = null;
        String userInfoInfoUserEnterpriseResponseEnterpriseNature = null;
        int userInfoViewVISIBLEGONE = 0;
        String userInfoInfoUserEnterpriseResponsePlantNatureValue = null;
        String userInfoInfoUserEnterpriseResponseSynopsis = null;
        String userInfoInfoUserEnterpriseResponseSalesmanNameAndAndAndUserInfoInfoUserEnterpriseResponseSalesmanPhone = null;
        String userInfoInfoUserEnterpriseResponseTechnicianPhone = null;
        String userInfoInfoUserEnterpriseResponseEnterpriseEmail = null;
        // A local copy, so the whole pass reads one model reference.
        ProfileItem userInfo = this.userInfo;
        java.lang.Integer userInfoInfoUserEnterpriseResponseStaffNumber = null;
        java.lang.String userInfoInfoUserEnterpriseResponsePlantArea = null;
        java.lang.String userInfoInfoUserEnterpriseResponseSalesmanPhone = null;
        UserInfo userInfoInfo = null;
        java.lang.String userInfoInfoUserEnterpriseResponseYearlyTurnover = null;
        UserEnterpriseResponse userInfoInfoUserEnterpriseResponse = null;

        // Model-dependent work runs when either bit is set. A full invalidation (2) therefore
        // recomputes the values as well as the labels.
        if ((dirtyFlags & 0x3L) != 0) {
            // The chain from userInfo to info to the enterprise response is guarded at each step,
            // and a null anywhere leaves every enterprise field null. extra is read from userInfo
            // directly and does not depend on info.
            if (userInfo != null) {
                // read userInfo.info
                userInfoInfo = userInfo.getInfo();
                // read userInfo.extra
                userInfoExtra = userInfo.getExtra();
            }


            if (userInfoInfo != null) {
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse
                userInfoInfoUserEnterpriseResponse = userInfoInfo.getUserEnterpriseResponse();
            }


            // A null extra counts as not empty, so the separator is shown; only an empty string
            // hides it. Example: extra "" gives GONE, while extra null or "x" gives VISIBLE.
            boolean userInfoExtraIsEmpty = false;
            if (userInfoExtra != null) {
                // read userInfo.extra.isEmpty()
                userInfoExtraIsEmpty = userInfoExtra.isEmpty();
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (userInfoExtraIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }


            // Enterprise fields are read only when the response object exists. Below, non-null
            // linkman, salesman and technician names are suffixed with three spaces. Turnover and
            // staff number get a fixed unit suffix, and each value stays null when its source is
            // null.
            if (userInfoInfoUserEnterpriseResponse != null) {
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.ServiceScope
                userInfoInfoUserEnterpriseResponseServiceScope = userInfoInfoUserEnterpriseResponse.getServiceScope();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.TechnicalCore
                userInfoInfoUserEnterpriseResponseTechnicalCore = userInfoInfoUserEnterpriseResponse.getTechnicalCore();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.ServiceAreaName
                userInfoInfoUserEnterpriseResponseServiceAreaName = userInfoInfoUserEnterpriseResponse.getServiceAreaName();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.LinkmanPhone
                userInfoInfoUserEnterpriseResponseLinkmanPhone = userInfoInfoUserEnterpriseResponse.getLinkmanPhone();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.Synopsis
                userInfoInfoUserEnterpriseResponseSynopsis = userInfoInfoUserEnterpriseResponse.getSynopsis();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.SalesmanPhone
                userInfoInfoUserEnterpriseResponseSalesmanPhone = userInfoInfoUserEnterpriseResponse.getSalesmanPhone();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.RecordUnit
                userInfoInfoUserEnterpriseResponseRecordUnit = userInfoInfoUserEnterpriseResponse.getRecordUnit();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.BusinessModelValue
                userInfoInfoUserEnterpriseResponseBusinessModelValue = userInfoInfoUserEnterpriseResponse.getBusinessModelValue();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.LinkmanName
                userInfoInfoUserEnterpriseResponseLinkmanName = userInfoInfoUserEnterpriseResponse.getLinkmanName();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.SalesmanName
                userInfoInfoUserEnterpriseResponseSalesmanName = userInfoInfoUserEnterpriseResponse.getSalesmanName();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.IndustryCategoryName
                userInfoInfoUserEnterpriseResponseIndustryCategoryName = userInfoInfoUserEnterpriseResponse.getIndustryCategoryName();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.TechnicianName
                userInfoInfoUserEnterpriseResponseTechnicianName = userInfoInfoUserEnterpriseResponse.getTechnicianName();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.BusinessTypeValue
                userInfoInfoUserEnterpriseResponseBusinessTypeValue = userInfoInfoUserEnterpriseResponse.getBusinessTypeValue();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.YearlyTurnover
                userInfoInfoUserEnterpriseResponseYearlyTurnover = userInfoInfoUserEnterpriseResponse.getYearlyTurnover();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.TechnicianPhone
                userInfoInfoUserEnterpriseResponseTechnicianPhone = userInfoInfoUserEnterpriseResponse.getTechnicianPhone();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.EnterpriseEmail
                userInfoInfoUserEnterpriseResponseEnterpriseEmail = userInfoInfoUserEnterpriseResponse.getEnterpriseEmail();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.BusinessAddress
                userInfoInfoUserEnterpriseResponseBusinessAddress = userInfoInfoUserEnterpriseResponse.getBusinessAddress();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.StaffNumber
                userInfoInfoUserEnterpriseResponseStaffNumber = userInfoInfoUserEnterpriseResponse.getStaffNumber();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.MainBusiness
                userInfoInfoUserEnterpriseResponseMainBusiness = userInfoInfoUserEnterpriseResponse.getMainBusiness();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.EnterpriseNature
                userInfoInfoUserEnterpriseResponseEnterpriseNature = userInfoInfoUserEnterpriseResponse.getEnterpriseNature();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.YearlyCapacity
                userInfoInfoUserEnterpriseResponseYearlyCapacity = userInfoInfoUserEnterpriseResponse.getYearlyCapacity();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.PlantNatureValue
                userInfoInfoUserEnterpriseResponsePlantNatureValue = userInfoInfoUserEnterpriseResponse.getPlantNatureValue();
                // read com.selrevan.ycjy.bean.UserEnterpriseResponse.PlantArea
                userInfoInfoUserEnterpriseResponsePlantArea = userInfoInfoUserEnterpriseResponse.getPlantArea();
            }


                // read userInfo.extra.isEmpty() ? View.GONE : View.VISIBLE
                userInfoViewVISIBLEGONE = ((userInfoExtraIsEmpty) ? (View.GONE) : (View.VISIBLE));
            // read com.selrevan.ycjy.bean.UserEnterpriseResponse.LinkmanName + "   "
            userInfoInfoUserEnterpriseResponseLinkmanName = userInfoInfoUserEnterpriseResponseLinkmanName != null ? userInfoInfoUserEnterpriseResponseLinkmanName + "   " : null;
            // read com.selrevan.ycjy.bean.UserEnterpriseResponse.SalesmanName + "   "
            userInfoInfoUserEnterpriseResponseSalesmanName = userInfoInfoUserEnterpriseResponseSalesmanName != null ? userInfoInfoUserEnterpriseResponseSalesmanName + "   " : null;
            // read com.selrevan.ycjy.bean.UserEnterpriseResponse.TechnicianName + "   "
            userInfoInfoUserEnterpriseResponseTechnicianName = userInfoInfoUserEnterpriseResponseTechnicianName != null ? userInfoInfoUserEnterpriseResponseTechnicianName + "   " : null;
            // read com.selrevan.ycjy.bean.UserEnterpriseResponse.YearlyTurnover with its unit
            userInfoInfoUserEnterpriseResponseYearlyTurnoverWithUnit = userInfoInfoUserEnterpriseResponseYearlyTurnover != null ? userInfoInfoUserEnterpriseResponseYearlyTurnover + "\u4e07\u5143" : null;
            // read com.selrevan.ycjy.bean.UserEnterpriseResponse.StaffNumber with its unit
            userInfoInfoUserEnterpriseResponseStaffNumberWithUnit = userInfoInfoUserEnterpriseResponseStaffNumber != null ? userInfoInfoUserEnterpriseResponseStaffNumber + "\u4eba" : null;
            // read com.selrevan.ycjy.bean.UserEnterpriseResponse.LinkmanName + "   " + com.selrevan.ycjy.bean.UserEnterpriseResponse.LinkmanPhone
            userInfoInfoUserEnterpriseResponseLinkmanNameAndAndAndUserInfoInfoUserEnterpriseResponseLinkmanPhone = joinNonNull(userInfoInfoUserEnterpriseResponseLinkmanName, userInfoInfoUserEnterpriseResponseLinkmanPhone);
            // read com.selrevan.ycjy.bean.UserEnterpriseResponse.SalesmanName + "   " + com.selrevan.ycjy.bean.UserEnterpriseResponse.SalesmanPhone
            userInfoInfoUserEnterpriseResponseSalesmanNameAndAndAndUserInfoInfoUserEnterpriseResponseSalesmanPhone = joinNonNull(userInfoInfoUserEnterpriseResponseSalesmanName, userInfoInfoUserEnterpriseResponseSalesmanPhone);
            // read com.selrevan.ycjy.bean.UserEnterpriseResponse.TechnicianName + "   " + com.selrevan.ycjy.bean.UserEnterpriseResponse.TechnicianPhone
            userInfoInfoUserEnterpriseResponseTechnicianNameAndAndAndUserInfoInfoUserEnterpriseResponseTechnicianPhone = joinNonNull(userInfoInfoUserEnterpriseResponseTechnicianName, userInfoInfoUserEnterpriseResponseTechnicianPhone);
        }
        // Labels depend on nothing in the model, so they are written only on a full invalidation.
        // Example: after the constructor dirtyFlags is 2 and this block runs; after setUserInfo it
        // is 1, and 1 & 0x2 is 0, so it is skipped.
        if ((dirtyFlags & 0x2L) != 0) {
            // fixed row labels
            industryCategoryView.setFirstText("\u884c\u4e1a\u5206\u7c7b");
            mainBusinessView.setFirstText("\u4e3b\u8425\u4e1a\u52a1");
            businessTypeView.setFirstText("\u4e1a\u52a1\u7c7b\u578b");
            yearlyTurnoverView.setFirstText("\u5e74\u8425\u4e1a\u989d");
            staffNumberView.setFirstText("\u5de5\u4eba\u4eba\u6570");
            serviceAreaView.setFirstText("\u670d\u52a1\u5730\u533a");
            businessModelView.setFirstText("\u7ecf\u8425\u6a21\u5f0f");
            yearlyCapacityView.setFirstText("\u5e74\u751f\u4ea7\u80fd\u529b");
            plantAreaView.setFirstText("\u5382\u623f\u9762\u79ef");
            plantNatureView.setFirstText("\u5382\u623f\u6027\u8d28");
            enterpriseNatureView.setFirstText("\u4f01\u4e1a\u6027\u8d28");
            linkmanView.setFirstText("\u8054\u7cfb\u4eba");
            salesmanView.setFirstText("\u4e1a\u52a1\u5458");
            technicianView.setFirstText("\u6280\u672f\u5458");
            enterpriseEmailView.setFirstText("\u4f01\u4e1a\u90ae\u7bb1");
            recordUnitView.setFirstText("\u5907\u6848\u5355\u4f4d");
            serviceScopeView.setFirstText("\u670d\u52a1\u8303\u56f4");
            businessAddressView.setFirstText("\u7ecf\u8425\u5730\u5740");
        }
        // Values are passed on even when null, so a model without info or an enterprise response
        // hands null to every row.
        if ((dirtyFlags & 0x3L) != 0) {
            industryCategoryView.setSecondText(userInfoInfoUserEnterpriseResponseIndustryCategoryName);
            mainBusinessView.setSecondText(userInfoInfoUserEnterpriseResponseMainBusiness);
            businessTypeView.setSecondText(userInfoInfoUserEnterpriseResponseBusinessTypeValue);
            // Turnover text is the raw value followed by a fixed unit suffix; for example "120"
            // becomes "120" plus the suffix. A null turnover stays null rather than showing the
            // suffix alone.
            yearlyTurnoverView.setSecondText(userInfoInfoUserEnterpriseResponseYearlyTurnoverWithUnit);
            // Staff number is an Integer turned into text by string concatenation; for example 35
            // becomes "35" plus its unit suffix, and null stays null.
            staffNumberView.setSecondText(userInfoInfoUserEnterpriseResponseStaffNumberWithUnit);
            serviceAreaView.setSecondText(userInfoInfoUserEnterpriseResponseServiceAreaName);
            businessModelView.setSecondText(userInfoInfoUserEnterpriseResponseBusinessModelValue);
            yearlyCapacityView.setSecondText(userInfoInfoUserEnterpriseResponseYearlyCapacity);
            plantAreaView.setSecondText(userInfoInfoUserEnterpriseResponsePlantArea);
            plantNatureView.setSecondText(userInfoInfoUserEnterpriseResponsePlantNatureValue);
            enterpriseNatureView.setSecondText(userInfoInfoUserEnterpriseResponseEnterpriseNature);
            // Contact rows combine the name, already padded with three spaces, and the phone
            // through joinNonNull. Example: name "ab" with phone "123" gives "ab   123"; no name
            // gives "123"; no phone gives "ab   "; neither gives null.
            linkmanView.setSecondText(userInfoInfoUserEnterpriseResponseLinkmanNameAndAndAndUserInfoInfoUserEnterpriseResponseLinkmanPhone);
            salesmanView.setSecondText(userInfoInfoUserEnterpriseResponseSalesmanNameAndAndAndUserInfoInfoUserEnterpriseResponseSalesmanPhone);
            technicianView.setSecondText(userInfoInfoUserEnterpriseResponseTechnicianNameAndAndAndUserInfoInfoUserEnterpriseResponseTechnicianPhone);
            enterpriseEmailView.setSecondText(userInfoInfoUserEnterpriseResponseEnterpriseEmail);
            recordUnitView.setSecondText(userInfoInfoUserEnterpriseResponseRecordUnit);
            serviceScopeView.setSecondText(userInfoInfoUserEnterpriseResponseServiceScope);
            businessAddressView.setSecondText(userInfoInfoUserEnterpriseResponseBusinessAddress);
            // Uses the visibility derived from extra above.
            separator.setVisibility(userInfoViewVISIBLEGONE);
            // Hands the HTML strings, which may be null, to the helper that loads them into each
            // WebView.
            ViewBindings.loadHtmlContent(technicalCoreView, userInfoInfoUserEnterpriseResponseTechnicalCore);
            ViewBindings.loadHtmlContent(synopsisView, userInfoInfoUserEnterpriseResponseSynopsis);
        }
        // Each row applies its own pending bindings after its texts were set above, in the same
        // pass; this runs on every call, not only when this binding's bits were set.
        executeBindingsOn(industryCategoryView);
        executeBindingsOn(enterpriseNatureView);
        executeBindingsOn(linkmanView);
        executeBindingsOn(salesmanView);
        executeBindingsOn(technicianView);
        executeBindingsOn(enterpriseEmailView);
        executeBindingsOn(recordUnitView);
        executeBindingsOn(serviceScopeView);
        executeBindingsOn(businessAddressView);
        executeBindingsOn(mainBusinessView);
        executeBindingsOn(businessTypeView);
        executeBindingsOn(yearlyTurnoverView);
        executeBindingsOn(staffNumberView);
        executeBindingsOn(serviceAreaView);
        executeBindingsOn(businessModelView);
        executeBindingsOn(yearlyCapacityView);
        executeBindingsOn(plantAreaView);
        executeBindingsOn(plantNatureView);
    }

    /**
     * Joins two optional strings: it returns the other value when one is null, both concatenated
     * when both are present, and null when both are null.
     */
    private static String joinNonNull(String first, String second) {
        if (first == null) {
            return second;
        }
        return second == null ? first : first + second;
    }
}
