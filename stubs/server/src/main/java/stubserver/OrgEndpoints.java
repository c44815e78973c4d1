/*
 * The server stand-in's organization tree: organizations (by org code) made of departments, with
 * employees (users of the Store) placed in departments under a job title. "GET
 * organizations/{org}/view" answers the organization's root node and "GET
 * organizations/{org}/nodes/{node}/view" one department, each as the app's OrganizationResult reads
 * it: id, name, org_code, employee_count (all employees at and below it), the departments
 * directly under it (children) and its own employees, sub-departments paged by org_skip/org_limit
 * and employees by employee_skip/employee_limit. Only employees of an organization see its tree.
 * Tests build the tree through OrgEndpoints.of(server). "GET organizations/{org}/settings" answers what
 * the organization's admin has set (setSettings; org_code alone while nothing is set) to its
 * employees. "GET users/{user}/organizations" lists the organizations the user is an employee of, and
 * "GET organizations/{org}/admin" answers only the administrators (addAdmin) of an organization.
 * "POST employees/search" {org_codes, query} finds the employees whose name or username holds the
 * query, in those of the organizations the user is an employee of.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class OrgEndpoints implements ApiServer.Endpoints {

    private static final Map<ApiServer, OrgEndpoints> SERVERS = new WeakHashMap<>();

    private static final class Node {
        final String id = Store.newId();
        final String orgCode;
        final String name;
        final Node parent;
        final List<Node> children = new ArrayList<>();
        /** [user id, job title] */
        final List<String[]> employees = new ArrayList<>();

        Node(String orgCode, String name, Node parent) {
            this.orgCode = orgCode;
            this.name = name;
            this.parent = parent;
        }

        /** the ids from the root down to this node, "/root/dept/" */
        String path() {
            return (null == parent ? "/" : parent.path()) + id + "/";
        }

        String namePath() {
            return null == parent ? name : parent.namePath() + "/" + name;
        }

        int employeeCount() {
            int count = employees.size();
            for (Node child : children) {
                count += child.employeeCount();
            }
            return count;
        }

        boolean hasUser(String userId) {
            for (String[] employee : employees) {
                if (employee[0].equals(userId)) {
                    return true;
                }
            }
            for (Node child : children) {
                if (child.hasUser(userId)) {
                    return true;
                }
            }
            return false;
        }
    }

    private final Map<String, Node> roots = new ConcurrentHashMap<>();
    private final Map<String, Node> nodes = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> settings = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> admins = new ConcurrentHashMap<>();
    private Store store;

    /** the organization memory of a running server, for tests to build trees */
    public static synchronized OrgEndpoints of(ApiServer server) {
        return SERVERS.get(server);
    }

    @Override
    public void register(ApiServer server) {
        synchronized (OrgEndpoints.class) {
            SERVERS.put(server, this);
        }
        store = server.store;
        server.route("GET", "organizations/{org}/view", request -> view(request, root(request)));
        server.route("GET", "organizations/{org}/nodes/{node}/view", request -> {
            Node node = nodes.get(request.path("node"));
            if (null == node || !node.orgCode.equals(request.path("org"))) {
                throw new ApiError(Status.NOT_FOUND, "no node " + request.path("node"));
            }
            return view(request, node);
        });
        server.route("GET", "organizations/{org}/employees", request -> {
            String userId = request.query("user_id", "");
            for (Node node : nodes.values()) {
                for (String[] employee : node.employees) {
                    if (node.orgCode.equals(request.path("org")) && employee[0].equals(userId)) {
                        return employee(node, userId, employee[1]);
                    }
                }
            }
            throw new ApiError(Status.NOT_FOUND, "no employee " + userId);
        });
        server.route("POST", "employees/search", request -> {
            String userId = request.userId();
            String query = LoginEndpoints.string(request.json(), "query").toLowerCase();
            JsonArray found = new JsonArray();
            request.json().getAsJsonArray("org_codes").forEach(code -> nodes.values().stream()
                    .filter(node -> node.orgCode.equals(code.getAsString()) && roots.get(node.orgCode).hasUser(userId))
                    .forEach(node -> node.employees.stream().filter(employee -> (LoginEndpoints.string(store.user(employee[0]), "name") + "\n"
                            + LoginEndpoints.string(store.user(employee[0]), "username")).toLowerCase().contains(query))
                            .forEach(employee -> found.add(employee(node, employee[0], employee[1])))));
            return found;
        });
        server.route("GET", "users/{user}/organizations", request -> {
            String userId = request.sameUser("user");
            JsonArray organizations = new JsonArray();
            roots.values().stream().filter(root -> root.hasUser(userId)).forEach(root -> {
                JsonObject organization = summary(root);
                organization.addProperty("domain_id", LoginEndpoints.string(store.user(userId), "domain_id"));
                organization.addProperty("path", root.name);
                organizations.add(organization);
            });
            return organizations;
        });
        server.route("GET", "organizations/{org}/admin", request -> {
            Node root = root(request);
            if (!admins.getOrDefault(root.orgCode, Set.of()).contains(request.userId())) {
                throw new ApiError(Status.FORBIDDEN, "not an admin of " + root.orgCode);
            }
            JsonObject result = new JsonObject();
            result.addProperty("org_code", root.orgCode);
            return result;
        });
        server.route("GET", "organizations/{org}/settings", request -> {
            Node root = root(request);
            if (!root.hasUser(request.userId())) {
                throw new ApiError(Status.FORBIDDEN, "not an employee of " + root.orgCode);
            }
            JsonObject result = settings.containsKey(root.orgCode) ? settings.get(root.orgCode).deepCopy() : new JsonObject();
            result.addProperty("org_code", root.orgCode);
            return result;
        });
    }

    /** Makes the user an administrator of the organization. */
    public void addAdmin(String orgCode, String userId) {
        admins.computeIfAbsent(orgCode, code -> ConcurrentHashMap.newKeySet()).add(userId);
    }

    /** What the organization's admin sets: watermark, colleague_circle_enabled, vpn_enabled, vpns... */
    public void setSettings(String orgCode, JsonObject orgSettings) {
        settings.put(orgCode, orgSettings);
    }

    /** Adds an organization and returns the id of its root node. */
    public synchronized String addOrganization(String orgCode, String name) {
        Node root = new Node(orgCode, name, null);
        roots.put(orgCode, root);
        nodes.put(root.id, root);
        return root.id;
    }

    /** Adds a department under a node and returns its id. */
    public synchronized String addDepartment(String parentId, String name) {
        Node parent = nodes.get(parentId);
        Node node = new Node(parent.orgCode, name, parent);
        parent.children.add(node);
        nodes.put(node.id, node);
        return node.id;
    }

    /** Places a user in a node under a job title. */
    public synchronized void addEmployee(String nodeId, String userId, String jobTitle) {
        nodes.get(nodeId).employees.add(new String[]{userId, jobTitle});
    }

    /** the names path ("Org/Dept") of an id path ("/root/dept/"); a path that names no node as it is */
    public String namePath(String path) {
        String[] ids = path.split("/");
        Node node = 0 == ids.length ? null : nodes.get(ids[ids.length - 1]);
        return null == node ? path : node.namePath();
    }

    /** whether the user is an employee of the organization */
    synchronized boolean isEmployee(String orgCode, String userId) {
        Node root = roots.get(orgCode);
        return null != root && root.hasUser(userId);
    }

    private Node root(Request request) {
        Node root = roots.get(request.path("org"));
        if (null == root) {
            throw new ApiError(Status.NOT_FOUND, "no organization " + request.path("org"));
        }
        return root;
    }

    private synchronized Object view(Request request, Node node) {
        String userId = request.userId();
        if (!roots.get(node.orgCode).hasUser(userId)) {
            throw new ApiError(Status.FORBIDDEN, "not an employee of " + node.orgCode);
        }
        JsonObject result = summary(node);
        JsonArray children = new JsonArray();
        page(node.children, request.queryInt("org_skip", 0), request.queryInt("org_limit", Integer.MAX_VALUE))
                .forEach(child -> children.add(summary(child)));
        JsonArray employees = new JsonArray();
        page(node.employees, request.queryInt("employee_skip", 0), request.queryInt("employee_limit", Integer.MAX_VALUE))
                .forEach(employee -> employees.add(employee(node, employee[0], employee[1])));
        result.add("children", children);
        result.add("employees", employees);
        JsonArray list = new JsonArray();
        list.add(result);
        return list;
    }

    private static JsonObject summary(Node node) {
        JsonObject org = new JsonObject();
        org.addProperty("id", node.id);
        org.addProperty("name", node.name);
        org.addProperty("org_code", node.orgCode);
        org.addProperty("employee_count", node.employeeCount());
        return org;
    }

    private JsonObject employee(Node node, String userId, String jobTitle) {
        JsonObject user = store.user(userId);
        JsonObject employee = new JsonObject();
        employee.addProperty("id", node.id + "-" + userId);
        employee.addProperty("user_id", userId);
        employee.addProperty("domain_id", LoginEndpoints.string(user, "domain_id"));
        employee.addProperty("org_code", node.orgCode);
        employee.addProperty("name", LoginEndpoints.string(user, "name"));
        employee.addProperty("avatar", LoginEndpoints.string(user, "avatar"));
        employee.addProperty("mobile", LoginEndpoints.string(user, "phone"));
        employee.addProperty("email", LoginEndpoints.string(user, "email"));
        JsonObject position = new JsonObject();
        position.addProperty("org_code", node.orgCode);
        position.addProperty("org_name", roots.get(node.orgCode).name);
        position.addProperty("job_title", jobTitle);
        position.addProperty("full_name_path", node.namePath());
        position.addProperty("path", node.path());
        JsonArray positions = new JsonArray();
        positions.add(position);
        employee.add("positions", positions);
        return employee;
    }

    private static <T> List<T> page(List<T> list, int skip, int limit) {
        int from = Math.min(Math.max(skip, 0), list.size());
        int to = (int) Math.min((long) from + Math.max(limit, 0), list.size());
        return new ArrayList<>(list.subList(from, to));
    }
}
