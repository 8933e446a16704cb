import os,re,sys
SRC='src/main/java'
first=set(l.strip() for l in os.popen("git ls-tree -r --name-only 146b04a -- src/main/java").read().split())
first={os.path.relpath(p,SRC) for p in first if p.endswith(('.kt','.java'))}
inb=set()
for d,_,fs in os.walk('target/build-src'):
    for f in fs:
        r=os.path.relpath(os.path.join(d,f),'target/build-src')
        inb.add(r)
out=sorted(f for f in first if f not in inb and os.path.exists(os.path.join(SRC,f)))
deleted=sorted(f for f in first if not os.path.exists(os.path.join(SRC,f)))
rules=[
 (r'(^|/)(bq)/|^com/velnerix/(account|products|stores|wishlist|browse|basket|checkout|orders|club|more|lifecycle|home|search|navigation|designsystem|ui|core|common|compose)/', 'the Compose version: nothing in the View app calls it, and its domain layer is missing'),
 (r'brabelia|feedback', 'survey SDK (issue 16): the native survey screens (`ui/**`), see its section'),
 (r'torreria|instoremap', 'in-store map SDK (issue 12): the map screen and renderer, see its section'),
 (r'solraren', 'analytics SDK (issue 15): needs its large missing internal core (session replay, protobuf runtime)'),
 (r'scanandgo|fendemex|renraro|providers3|localstate', 'Scan & Go (issue 14): not joined yet; its README section says why (often lettered resource names)'),
 (r'wishlist|valtetor|di3/', 'wishlists (issue 13): not joined yet; its README section says why (often lettered resource names)'),
 (r'store|placesearch|location|map|di5/|synchronisation|lists/', 'stores and location (issue 12): not joined yet; its README section says why (often lettered resource names)'),
 (r'club|loyalty|order|transaction|locker|cardvalidation|myorders|purchase', 'club card, orders and purchases (issue 11): not joined yet; its README section says why (often lettered resource names)'),
 (r'basket|checkout|meltalor|pelvaza|addtobasket|guest|module2/', 'basket and checkout (issue 10): not joined yet; its README section says why (often lettered resource names)'),
 (r'product|variant|gallery|video|techspec|garronor|review|seller|marketplace|stock|fulfilmentmessage|calculator|energylabel|fbt|delivery|availability|factory4/|di/factory/', 'product details (issue 9): not joined yet; its README section says why (often lettered resource names)'),
 (r'home|sitebuilder|content|categor|search|result|filter|facet|meldatro|barcode|detection|preview|deeplink|pdf|appointment|nonproduct|nonProduct|uri|query|factory3/', 'home, content, search and results (issue 8): not joined yet; its README section says why (often lettered resource names)'),
 (r'account|personaldetails|address|quanetix|marketing|contact|datapreferences|privacypolicy|appinfo|legal|libraries|jalralix|zennonix|field|form', 'my account (issue 7): not joined yet; its README section says why (often lettered resource names)'),
 (r'auth|login|registration|password|enteremail|weltevex|emailverification|activation|changepassword|forgotten', 'sign in and registration (issue 6): screens not joined yet; its README section says why'),
 (r'analytics|tracking|tealium|airship|braze|appsflyer', 'analytics and tracking (issue 15): see its README section'),
 (r'onboarding|maintenance|push|rating|queue|urlfilter|webview|broadcast|reports|splash|browse|navigation|di/|injector|injection|subcomponent|base/', 'app shell, start and DI (issues 3 and 5): the browse shell (`BrowseActivity` reads lettered strings) and what hangs on it'),
]
def reason(p):
    for rx,r in rules:
        if re.search(rx,p): return r
    return 'shared or leftover code (issues 4 and 17): its gaps are not filled yet'
groups={}
for f in out:
    parts=f.split('/')
    depth=4 if f.startswith('com/velnerix/bbm/app/') else 3 if f.startswith('com/') else 2
    key='/'.join(parts[:min(depth,len(parts)-1)])+'/' if len(parts)>1 else f
    groups.setdefault(key,[]).append(f)
total={}
for f in first:
    parts=f.split('/')
    depth=4 if f.startswith('com/velnerix/bbm/app/') else 3 if f.startswith('com/') else 2
    key='/'.join(parts[:min(depth,len(parts)-1)])+'/' if len(parts)>1 else f
    total[key]=total.get(key,0)+1
print('| folder | first-commit files out | why |')
print('|---|---|---|')
for k in sorted(groups):
    rs={}
    for f in groups[k]: rs[reason(f)]=rs.get(reason(f),0)+1
    r='; '.join(x for x,_ in sorted(rs.items(),key=lambda t:-t[1]))
    print(f'| `{k}` | {len(groups[k])} of {total[k]} | {r} |')
print(f'\n{len(out)} of {len(first)} first-commit source files are outside the build.', file=sys.stderr)
if deleted: print('deleted:',deleted,file=sys.stderr)
